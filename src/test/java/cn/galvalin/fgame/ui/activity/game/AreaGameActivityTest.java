/*
 * Drives an area bet from the game screen to a placed order. The game screen fills six range
 * labels with the diamonds on each and requests the minute chart from the quotes host. Tapping the
 * fourth range opens the order screen holding that option. 50 diamonds are entered, submitted and
 * confirmed, and success is awaited as the OrderSuccessDialog fragment. The server must then hold
 * an order on option 4 for 50 diamonds, and the balance must have dropped by the same amount.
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
import cn.galvalin.fgame.model.entity.AreaGame;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.util.GameDisplayUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Area bet: the minute chart and the six range options with what is on them; an option opens
 * the order screen and N diamonds are placed on that range.
 */
public class AreaGameActivityTest extends AppTest {

    @Test
    public void showsOptionsAndPlacesAnOrder() throws Exception {
        Host.storeSession("tok-10001");
        AreaGame game = new AreaGame();
        game.id = 301;
        game.guessingTypeId = 3;
        Intent intent = new Intent(Host.app(), AreaGameActivity.class).putExtra("game", game);
        AreaGameActivity activity = Host.launch(AreaGameActivity.class, intent);
        // number_6 is the last option's amount, so once it is filled all six options are on
        // screen.
        Host.await("the options", () -> HighLowGameActivityTest.text(activity, R.id.number_6).length() > 0);
        // open bounds and a closed range, with the diamonds on each
        assertEquals("≤-1.00%", HighLowGameActivityTest.text(activity, R.id.area_1));
        // A closed range puts its bounds on separate lines joined by "~". Zero is shown without a
        // sign and positive values with a plus sign.
        assertEquals("0.00%\n~\n+0.50%", HighLowGameActivityTest.text(activity, R.id.area_4));
        assertEquals("≥+1.00%", HighLowGameActivityTest.text(activity, R.id.area_6));
        // Amounts use a thousands separator: 3000 is shown as "3,000".
        assertEquals("3,000钻", HighLowGameActivityTest.text(activity, R.id.number_4));
        // The chart request is awaited separately, since it goes to the quotes host rather than
        // the game API.
        Host.await("the minute chart", () -> server.requests().contains(
                "GET http://quotes.example:8080/portfolio/api/index/getIndice1mIntervalInfo"));

        Thread.sleep(600);
        Host.click(activity.getWindow().getDecorView(), R.id.area_4);
        Activity order = Host.follow();
        assertTrue(order instanceof AreaGameOrderActivity);
        // The order screen holds the tapped option, and area_4 maps to optionId 4.
        AreaOption option = ((AreaGameOrderActivity) order).option;
        assertEquals(4, option.optionId);
        // The input title is built with formatAreaRange, so changing that format changes this
        // screen.
        assertTrue(HighLowGameActivityTest.text(order, R.id.input_title).contains(GameDisplayUtil.formatAreaRange(option)));

        ((EditText) order.findViewById(R.id.order_count)).setText("50");
        Host.click(order.getWindow().getDecorView(), R.id.submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        Thread.sleep(600);
        confirm.findViewById(R.id.positive).performClick();
        Host.await("the order to succeed", () -> ((AreaGameOrderActivity) order).getSupportFragmentManager()
                .findFragmentByTag(OrderSuccessDialog.class.getSimpleName()) != null);
        JsonObject placed = server.data().getAsJsonArray("_games2Orders").get(0).getAsJsonObject();
        assertEquals(4, placed.get("optionId").getAsInt());
        // billDiamondNum is the amount entered. A balance of 5000 minus 50 leaves 4950.
        assertEquals(50, placed.get("billDiamondNum").getAsInt());
        assertEquals(4950, server.userById(10001).get("diamondNum").getAsLong());
    }
}
