/*
 * Drives a high-low bet across the home, game and order screens. Home is launched first so it sits
 * behind the game screens, and the split, trend request, refusal of too many diamonds, placed
 * order and reload are then checked in turn. text() is shared by the other game tests. After the
 * order succeeds, the test hands the order's result to the game screen by hand and expects a new
 * split. Home must also show the new balance on the Guess tab, as must a fresh order screen.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.HighLowGame;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.ui.fragment.GuessFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * High-low bet: the up/down split and the 5-day trend; "high" opens the order screen, more
 * diamonds than the balance is refused, N diamonds are placed and the game screen reloads with the
 * new split; the Guess tab and the next order screen show the new balance.
 */
public class HighLowGameActivityTest extends AppTest {

    /**
     * Reads a view's text by id. It fails with a ClassCastException if that view is not a
     * TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSplitAndPlacesAHighOrder() throws Exception {
        server.userById(10001).addProperty("isSign", 1);
        Host.storeSession("tok-10001");
        // home, behind the game screens, hears of the order
        HomeActivity home = Host.launch(HomeActivity.class);
        HighLowGame game = new HighLowGame();
        game.id = 201;
        game.guessingTypeId = 2;
        Intent intent = new Intent(Host.app(), HighLowGameActivity.class).putExtra("game", game);
        HighLowGameActivity activity = Host.launch(HighLowGameActivity.class, intent);
        // The split is read only once a percent sign appears, meaning the data has arrived.
        Host.await("the split", () -> text(activity, R.id.high_count).contains("%"));
        assertTrue(text(activity, R.id.high_count).contains("57%"));
        assertTrue(text(activity, R.id.low_count).contains("43%"));
        Host.await("the 5-day trend", () -> server.requests().contains(
                "GET http://quotes.example:8080/portfolio/api/index/getIndiceSomeDaysClosepx"));

        Host.click(activity.getWindow().getDecorView(), R.id.forcast_high);
        Activity order = Host.follow();
        assertTrue(order instanceof HighLowGameOrderActivity);
        assertEquals(activity.getString(R.string.forecast_high), text(order, R.id.high_low_text));
        // the round is open: its countdown runs
        Host.await("the countdown", () -> text(order, R.id.deadline).startsWith("距离截止还有"));

        // more than the balance (5000) is refused
        ((EditText) order.findViewById(R.id.order_count)).setText("6000");
        Host.click(order.getWindow().getDecorView(), R.id.submit);
        // The refusal toast repeats the balance text shown on the order screen, and no order
        // reaches the server.
        assertTrue(Host.toasts().contains(text(order, R.id.high_low_remain)));
        assertFalse(server.data().has("_games2Orders"));

        ((EditText) order.findViewById(R.id.order_count)).setText("100");
        Thread.sleep(600);
        Host.click(order.getWindow().getDecorView(), R.id.submit);
        // A valid amount brings up the confirm dialog before anything is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        Thread.sleep(600);
        confirm.findViewById(R.id.positive).performClick();
        Host.await("the order to succeed", () -> ((HighLowGameOrderActivity) order).getSupportFragmentManager()
                .findFragmentByTag(OrderSuccessDialog.class.getSimpleName()) != null);
        // A balance of 5000 minus the 100 placed leaves 4900.
        assertEquals(4900, server.userById(10001).get("diamondNum").getAsLong());

        Fragment success = ((HighLowGameOrderActivity) order).getSupportFragmentManager()
                .findFragmentByTag(OrderSuccessDialog.class.getSimpleName());
        Host.await("the success dialog's views", () -> success.getView() != null);
        Thread.sleep(600);
        success.getView().findViewById(R.id.close).performClick();
        Host.idle();
        // Closing the success dialog finishes the order screen with RESULT_OK.
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());

        // the game screen reloads with the new split: 3300 up of 5700
        shadowOf(activity).receiveResult(order.getIntent(), Activity.RESULT_OK, null);
        // receiveResult matches the order's intent to the earlier request. With 3300 up out of
        // 5700, the share is 57.9%, shown as 58%.
        Host.await("the new split", () -> text(activity, R.id.high_count).contains("58%"));

        // home reloads the user: the Guess tab and the next order screen show the stand-in's balance
        Fragment guess = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GuessFragment).findFirst().get();
        // The balance is shown with a thousands separator, as "4,900".
        Host.await("the Guess tab's balance", () -> Host.allTexts(guess.getView()).contains("4,900"));
        // A fresh order screen launched from the same intent reads the new balance into
        // diamond_remain_count.
        assertEquals(order.getString(R.string.diamond_remain_count, "4,900"),
                text(Host.launch(HighLowGameOrderActivity.class, order.getIntent()), R.id.high_low_remain));
    }
}
