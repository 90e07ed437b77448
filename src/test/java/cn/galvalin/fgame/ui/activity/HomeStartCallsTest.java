/*
 * Checks the network calls HomeActivity makes on start, each answered by the `server` fixture
 * inherited from AppTest. Each test launches home and waits on visible text, the session, the
 * counters or the recorded requests. A stored token drives a passwordless login, a daily sign-in
 * whose reward shows on screen and reaches the reloaded user, and an unread summary. A refused
 * token leaves the session uninitialised and shows the login-invalid dialog instead. The version
 * tests remove "imageAD" from the server data first, because the image ad otherwise appears by
 * default.
 */
package cn.galvalin.fgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.UnreadCounter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calls home makes at its start (MainPresenter) through the real Retrofit client against the
 * stand-in server: token login, user reload, unread summary, daily sign-in, image ad, update
 * check, device activation.
 */
public class HomeStartCallsTest extends AppTest {

    private boolean shows(HomeActivity home, String text) {
        return Host.visibleTexts(home).contains(text);
    }

    @Test
    public void storedTokenLogsInAndSignsIn() {
        Host.storeSession("tok-10001");
        HomeActivity home = Host.launch(HomeActivity.class);
        Host.await("the sign-in reward", () -> shows(home, "每日签到奖励"));
        assertTrue(server.requests().contains("POST api/ou/user/v1/noPwdLogin"));
        assertTrue(UserSessionManager.getInstance().isInitialized());
        // isSign 1 in the server's own user record shows that the sign-in call reached the server,
        // not just the screen.
        assertEquals(1, server.userByToken("tok-10001").get("isSign").getAsInt());
        assertTrue(shows(home, "+100"));
        // The reward reaches the user data reloaded after the sign-in, and the unread summary the counter.
        Host.await("the reloaded diamonds", () -> UserSessionManager.getInstance().getUser().diamondNum == 5100);
        Host.await("the unread summary", () -> UnreadCounter.getInstance().getSystemMsgCount() == 2);
    }

    @Test
    public void imageAdShows() {
        HomeActivity home = Host.launch(HomeActivity.class);
        Host.await("the image ad", () -> home.getSupportFragmentManager().findFragmentByTag("ImageADDialog") != null);
        // pendingAd keeps the ad the dialog was built from; its ADID must match the served data.
        assertEquals("ad-1", home.pendingAd.ADID);
    }

    @Test
    public void refusedTokenShowsTheLoginInvalidDialog() {
        // tok-10003 is a token the server refuses, so login fails and no session is initialised.
        Host.storeSession("tok-10003");
        HomeActivity home = Host.launch(HomeActivity.class);
        Host.await("the login-invalid dialog", () -> shows(home, home.getString(R.string.login_invalid)));
        assertFalse(UserSessionManager.getInstance().isInitialized());
    }

    @Test
    public void higherVersionShowsTheUpdateDialogUntilIgnored() {
        server.data().remove("imageAD");
        JsonObject version = server.data().getAsJsonObject("version");
        // Raising the served version code to 121 makes the start-up check offer an update with
        // this name and update text.
        version.addProperty("code", 121);
        version.addProperty("name", "2.1.0");
        version.addProperty("updateInfo", "修复若干问题");
        HomeActivity home = Host.launch(HomeActivity.class);
        String title = home.getString(R.string.find_new_version) + "2.1.0";
        Host.await("the update dialog", () -> shows(home, title));
        assertTrue(shows(home, "修复若干问题"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the negative button both closes the dialog and stores 121 as the version not to
        // offer again.
        Host.click(dialog.getWindow().getDecorView(), R.id.negative);
        assertFalse(dialog.isShowing());
        assertEquals(121, AppPrefs.getPrefs().getVersionCodeNotUpdate());

        // Clearing ShadowDialog keeps the first launch's dialog from being seen as one from the
        // second launch.
        ShadowDialog.reset();
        HomeActivity again = Host.launch(HomeActivity.class);
        // Waiting for a second version request proves the check ran again; the idle after it lets
        // any dialog it would open appear before the title is looked for.
        Host.await("the second update check", () -> server.requests().stream()
                .filter(r -> r.endsWith("api/site/version/v1/get")).count() == 2);
        Host.idle();
        assertFalse(shows(again, title));
    }

    @Test
    public void sameVersionShowsNothingAndTheDeviceIsActivatedOnce() {
        server.data().remove("imageAD");
        HomeActivity home = Host.launch(HomeActivity.class);
        Host.await("the device activation", () -> AppPrefs.getPrefs().isDeviceActive());
        Host.await("the update check", () -> server.requests().contains("GET api/site/version/v1/get"));
        Host.idle();
        // Neither an update dialog nor any other dialog appears when the served version matches
        // and the ad has been removed.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, server.data().getAsJsonArray("devices").size());

        // A second launch after activation must not register the device again, so the devices
        // array stays at one.
        Host.launch(HomeActivity.class);
        Host.idle();
        assertEquals(1, server.data().getAsJsonArray("devices").size());
    }
}
