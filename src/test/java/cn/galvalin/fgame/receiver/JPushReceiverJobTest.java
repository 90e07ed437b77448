/*
 * Drives the push receiver with real broadcasts and checks which screen it starts for each
 * notification payload. `open` builds the notification-opened broadcast for the app's own package
 * and delivers it. It then drains the main looper, checks that the message id was recorded as
 * opened, and returns the next started intent. `screen` reduces that intent to its class name. The
 * first test walks the payload's "t" values in order, first logged out and then with a stored
 * session. The second test shows that a notification-received broadcast starts nothing.
 */
package cn.galvalin.fgame.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.SplashActivity;
import cn.galvalin.fgame.ui.activity.game.HighLowGameActivity;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongAccountOverviewActivity;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

/** A tapped push notification opens the tab or screen its "t" names when logged in, else the splash. */
public class JPushReceiverJobTest extends AppTest {

    /** Sends the SDK's notification-opened broadcast and returns the screen the app starts. */
    private static Intent open(String extra, String msgId) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // setPackage restricts delivery to components of this app, so only the app's own receiver
        // handles the broadcast.
        intent.setPackage(Host.app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, msgId);
        Host.app().sendBroadcast(intent);
        // The receiver runs on the main looper, so it must be drained before nextStarted is read,
        // or the started intent would not be there yet.
        Host.idle();
        assertEquals(msgId, JPushInterface.lastOpenedMsgId);
        return Host.nextStarted();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void notificationOpensItsScreen() {
        // With no stored session, even a valid "rank" payload falls back to the splash screen.
        assertEquals(SplashActivity.class.getName(), screen(open("{\"t\":\"rank\"}", "m0")));

        Host.storeSession("tok-10001");
        Intent rank = open("{\"t\":\"rank\"}", "m1");
        assertEquals(HomeActivity.class.getName(), screen(rank));
        // key_tab 2 is the Rank tab; the -1 default shows the extra was really set and not merely
        // zero.
        assertEquals(2, rank.getIntExtra("key_tab", -1));

        Intent dk50 = open("{\"t\":\"dk50\"}", "m2");
        assertEquals(HomeActivity.class.getName(), screen(dk50));
        assertEquals(0, dk50.getIntExtra("key_tab", -1));

        Intent account = open("{\"t\":\"dk50ac\"}", "m3");
        assertEquals(DingdongAccountOverviewActivity.class.getName(), screen(account));
        assertTrue(account.getBooleanExtra("push", false));

        Intent game = open("{\"t\":\"game\",\"gid\":7,\"gt\":2}", "m4");
        assertEquals(HighLowGameActivity.class.getName(), screen(game));
        assertTrue(game.getBooleanExtra("push", false));
        // gid becomes the id of the Game passed in the "game" extra, and gt 2 leads to
        // HighLowGameActivity.
        assertEquals(7, ((Game) game.getSerializableExtra("game")).id);

        // A gid of 0, an unknown "t" and text that is not JSON all fall back to the splash screen,
        // the same as being logged out.
        assertEquals(SplashActivity.class.getName(), screen(open("{\"t\":\"game\",\"gid\":0,\"gt\":2}", "m5")));
        assertEquals(SplashActivity.class.getName(), screen(open("{\"t\":\"other\"}", "m6")));
        assertEquals(SplashActivity.class.getName(), screen(open("not json", "m7")));
    }

    @Test
    public void otherPushActionsOpenNothing() {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.setPackage(Host.app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"t\":\"rank\"}");
        Host.app().sendBroadcast(intent);
        Host.idle();
        assertNull(Host.nextStarted());
        assertFalse("m-none".equals(JPushInterface.lastOpenedMsgId));
    }
}
