/*
 * Drives IndexGameOrderActivity under Robolectric against the server that AppTest provides. Each
 * test stores a session, launches the screen with a Game extra, and waits for the round's detail
 * before asserting. The main test walks the whole order path: typed digits fill the per-digit
 * views, six digits enable submit, and the confirm dialog's positive button places the order. It
 * then checks the server's user balance and order list and confirms that the input is locked.
 * Other tests cover an all-zero entry refused by a toast, the rules guide leading to the help
 * page, and a finished round that opens its result dialog and shows its earlier forecast.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.dialog.GameResultDialog;
import cn.galvalin.fgame.ui.dialog.OrderSuccessDialog;
import cn.galvalin.fgame.util.NumberFormatter;

import cn.guideview.prefs.GuidePreferences;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Index forecast: the current index and countdown, the six-digit input and its checks, confirming
 * and placing the order (the stand-in takes the diamonds), the locked input afterwards, a closed
 * round's state and its result popup.
 */
public class IndexGameOrderActivityTest extends AppTest {

    /**
     * Builds the Game that is passed as the "game" extra. The id picks the round the server
     * answers with: 101 is open in these tests and 102 is finished. The status is passed through
     * as given. The detail arrives asynchronously, so the helper waits until current_forecast has
     * text and callers always get a loaded screen.
     */
    private IndexGameOrderActivity open(long id, String code, int status) {
        Host.storeSession("tok-10001");
        Game game = new Game();
        game.id = id;
        game.guessingTypeId = 1;
        game.code = code;
        game.status = status;
        game.title = "2016-05-12";
        Intent intent = new Intent(Host.app(), IndexGameOrderActivity.class).putExtra("game", game);
        IndexGameOrderActivity activity = Host.launch(IndexGameOrderActivity.class, intent);
        Host.await("the game detail", () -> text(activity, R.id.current_forecast).length() > 0);
        return activity;
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(IndexGameOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Dialog fragments are looked up by a tag equal to the class's simple name, so this returns
     * null until the screen has shown that dialog under that tag.
     */
    private static Fragment dialog(IndexGameOrderActivity activity, Class<?> cls) {
        return activity.getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
    }

    @Test
    public void showsIndexAndCountdownThenPlacesTheOrder() throws Exception {
        IndexGameOrderActivity activity = open(101, "000001", 1);
        // The index loads separately from the forecast that open() waited for, so it needs its own
        // wait.
        Host.await("the current index", () -> text(activity, R.id.index).length() > 0);
        assertEquals("3012.56", text(activity, R.id.index));
        // an hour to go (the game's validSeconds is milliseconds)
        assertTrue(text(activity, R.id.deadline).contains("59分"));

        EditText input = activity.findViewById(R.id.order_count);
        Button submit = activity.findViewById(R.id.submit);
        // an incomplete value keeps submit closed
        input.setText("3012");
        assertFalse(submit.isEnabled());
        // With "3012" typed, the fourth digit view shows 2 and the fifth stays empty: each typed
        // character fills its own position, and fewer than six leaves submit disabled.
        assertEquals("2", text(activity, R.id.index_digit_4));
        assertEquals("", text(activity, R.id.index_digit_5));

        // The six digits "301256" are read as 3012.56, the value the confirm text ends with and
        // that billIndex is compared to.
        input.setText("301256");
        assertTrue(submit.isEnabled());
        Host.click(activity.getWindow().getDecorView(), R.id.submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(((TextView) confirm.findViewById(R.id.content)).getText().toString().endsWith("3012.56"));

        // Pauses longer than the 500 ms in which ClickUtil treats a tap as a repeat, so the
        // confirm tap is not dropped after the submit tap.
        Thread.sleep(600);
        confirm.findViewById(R.id.positive).performClick();
        Host.await("the order to succeed", () -> dialog(activity, OrderSuccessDialog.class) != null);

        // User 10001 owns the token stored in open(), so this balance and a single order show that
        // the confirm placed exactly one order.
        JsonObject user = server.userById(10001);
        assertEquals(4900, user.get("diamondNum").getAsLong());
        assertEquals(1, server.data().getAsJsonArray("_indexOrders").size());
        // billIndex is read as a float, so the comparison allows a 0.001 tolerance.
        assertEquals(3012.56f, server.data().getAsJsonArray("_indexOrders").get(0).getAsJsonObject()
                .get("billIndex").getAsFloat(), 0.001f);
        // the input locks
        assertFalse(input.isEnabled());
        assertFalse(submit.isEnabled());
        assertEquals(activity.getString(R.string.submit_already), submit.getText().toString());
    }

    @Test
    public void zeroValueIsRefused() {
        // "000000" has all six digits but its value is zero.
        IndexGameOrderActivity activity = open(101, "000001", 1);
        ((EditText) activity.findViewById(R.id.order_count)).setText("000000");
        Host.click(activity.getWindow().getDecorView(), R.id.submit);
        assertTrue(Host.toasts().contains(activity.getString(R.string.index_input_hint)));
        // No "_indexOrders" key exists on the server, so the refused click never sent an order
        // request.
        assertFalse(server.data().has("_indexOrders"));
    }

    @Test
    public void rulesGuidePointsAtTheHelpItemWhichOpensTheRules() {
        // Sets this guide key as shown before launch, since the screen reads the preference when
        // it starts; the test expects the rules guide to appear in that state.
        new GuidePreferences(Host.app()).setShown("fgameINDEX_GAME_GUIDE");
        IndexGameOrderActivity activity = open(101, "000001", 1);
        Host.await("the rules guide", () -> Host.visibleTexts(activity).contains("查看游戏秘籍，秒升竞猜达人"));

        // The help menu item starts WebViewActivity with a url extra ending in help/index.html.
        activity.findViewById(R.id.menu_common).performClick();
        Intent next = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("help/index.html"));
    }

    @Test
    public void closedRoundShowsItsStateAndResult() {
        // Round 102 with status 3 is finished, so the result dialog opens without any user action.
        IndexGameOrderActivity activity = open(102, "399006", 3);
        Host.await("the result popup", () -> dialog(activity, GameResultDialog.class) != null);
        GameResultDialog result = (GameResultDialog) dialog(activity, GameResultDialog.class);
        // The fragment's view exists only after the fragment has been created, which can lag
        // behind the fragment being added.
        Host.await("the result's views", () -> result.getView() != null);
        assertEquals("猜中创业板指收盘点位", ((TextView) result.getView().findViewById(R.id.title)).getText().toString());
        // The expected diamond text is built with NumberFormatter.formatMoney, so the check
        // follows that formatter rather than a fixed string.
        assertEquals(NumberFormatter.formatMoney(500), ((TextView) result.getView().findViewById(R.id.diamond)).getText().toString());

        // billed and finished: the earlier forecast, locked
        assertEquals(activity.getString(R.string.finished), text(activity, R.id.deadline));
        // The earlier forecast is shown as its six digits with no decimal point.
        assertEquals("215033", text(activity, R.id.order_count));
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
    }
}
