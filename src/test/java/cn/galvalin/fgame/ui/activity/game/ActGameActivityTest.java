/*
 * Drives a theme bet from the game screen to a placed order. The game's id and guessingTypeId go
 * into the intent, and the screen fetches the intro and two options; the test waits until option
 * B's label is filled. Tapping option B starts the order screen, reached through Host.follow().
 * There 70 diamonds are entered, submitted and confirmed in a dialog. Success shows as the
 * OrderSuccessDialog fragment, after which the server's first order and the user's balance are
 * checked.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.ActGame;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Theme (activity) bet: the intro and options A/B with their shares; option B opens the order
 * screen and the order is placed on it.
 */
public class ActGameActivityTest extends AppTest {

    @Test
    public void showsOptionsAndPlacesAnOrder() throws Exception {
        Host.storeSession("tok-10001");
        ActGame game = new ActGame();
        game.id = 401;
        game.guessingTypeId = 4;
        Intent intent = new Intent(Host.app(), ActGameActivity.class).putExtra("game", game);
        ActGameActivity activity = Host.launch(ActGameActivity.class, intent);
        // text() is the shared helper from HighLowGameActivityTest. It reads a TextView's text by
        // id.
        Host.await("the options", () -> HighLowGameActivityTest.text(activity, R.id.option_b_tv).length() > 0);
        assertTrue(HighLowGameActivityTest.text(activity, R.id.act_description).startsWith("本周哪一方能赢"));
        assertEquals("红方", HighLowGameActivityTest.text(activity, R.id.option_a_tv));
        assertEquals("蓝方", HighLowGameActivityTest.text(activity, R.id.option_b_tv));
        // Shares worked through: 600 of 900 is 66.7%, shown as 67%, and 300 of 900 is 33.3%, shown
        // as 33%.
        assertEquals("600钻押注红方 占67%", HighLowGameActivityTest.text(activity, R.id.a_text));
        assertEquals("300钻押注蓝方 占33%", HighLowGameActivityTest.text(activity, R.id.b_text));

        Thread.sleep(600);
        Host.click(activity.getWindow().getDecorView(), R.id.forecast_b);
        Activity order = Host.follow();
        assertTrue(order instanceof ActGameOrderActivity);
        assertEquals("蓝方", HighLowGameActivityTest.text(order, R.id.high_low_text));

        ((EditText) order.findViewById(R.id.order_count)).setText("70");
        Host.click(order.getWindow().getDecorView(), R.id.submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        Thread.sleep(600);
        confirm.findViewById(R.id.positive).performClick();
        Host.await("the order to succeed", () -> ((ActGameOrderActivity) order).getSupportFragmentManager()
                .findFragmentByTag(OrderSuccessDialog.class.getSimpleName()) != null);
        JsonObject placed = server.data().getAsJsonArray("_games2Orders").get(0).getAsJsonObject();
        // Option B is sent as optionId 2.
        assertEquals(2, placed.get("optionId").getAsInt());
        // A balance of 5000 minus the 70 placed leaves 4930.
        assertEquals(4930, server.userById(10001).get("diamondNum").getAsLong());
    }
}
