/*
 * Logs out from SettingActivity through the logout row and its confirm dialog. It then checks that
 * the session manager is logged out, the cookie is empty, and the user_config file is gone. It
 * also checks that the local logout broadcast was received and that SplashActivity was started
 * with FLAG_ACTIVITY_CLEAR_TASK while Settings finishes.
 */
package cn.galvalin.fgame.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.SplashActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.activity.user.account.Views;

import org.junit.Test;

import java.io.File;

/** Logout: session and its files cleared, the logout broadcast sent, the app restarts at the splash. */
public class LogoutJobTest extends AppTest {

    @Test
    public void logoutClearsTheSessionAndRestarts() {
        Host.storeSession("tok-10001");
        // The file is created by storing the session and should be gone after logout.
        File userFile = new File(Host.app().getFilesDir(), "user_config");
        // An array lets the anonymous receiver set a flag the test can read.
        final boolean[] received = new boolean[1];
        LocalBroadcastManager.getInstance(Host.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = true;
            }
        }, new IntentFilter("cn.galvalin.fgame.action.logout"));

        SettingActivity settings = Host.launch(SettingActivity.class);
        Host.click(settings.getWindow().getDecorView(), R.id.logout);
        // Logout only runs after the confirm button in the latest dialog is tapped.
        Views.tapText(Views.latestDialogView(), Host.app().getString(R.string.confirm));

        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        assertEquals("", AppPrefs.getPrefs().getCookie());
        // The path is the failure message, so a failed run names the file that was left behind.
        assertFalse(userFile.getPath(), userFile.exists());
        assertTrue(received[0]);
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK drops the existing back stack, so the splash starts a fresh task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }
}
