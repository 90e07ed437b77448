/*
 * Changes the password from Settings and checks the server's stored digest. The "_password" field
 * holds GameServer.md5 of the current password. A valid old and new pair replaces it with the
 * digest of the new one, shows a success toast and finishes the screen. New passwords that are too
 * short or contain Chinese are refused by toast, and the stored digest is left untouched.
 */
package cn.galvalin.fgame.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;

import gameserver.GameServer;

import org.junit.Test;

/** Change password from Settings: old + new → the stand-in's stored digest changes. */
public class ModifyPasswordJobTest extends AppTest {

    /**
     * Reaches the screen through the Settings row instead of launching it directly. Host.describe
     * is the failure message if the started activity is of another kind.
     */
    private ModifyPasswordActivity open() {
        Host.storeSession("tok-10001");
        SettingActivity settings = Host.launch(SettingActivity.class);
        Host.click(settings.getWindow().getDecorView(), R.id.modify_password_siv);
        Activity next = Host.follow();
        assertTrue(Host.describe(next), next instanceof ModifyPasswordActivity);
        return (ModifyPasswordActivity) next;
    }

    @Test
    public void changesTheStoredPassword() {
        ModifyPasswordActivity page = open();
        page.mAivOldPsw.getEtContent().setText("123456");
        page.mAivNewPsw.getEtContent().setText("abcdef1");
        shadowOf(page).clickMenuItem(R.id.menu_common); // falls through to super: returns false
        Host.await("the password changed",
                () -> GameServer.md5("abcdef1").equals(server.userByToken("tok-10001").get("_password").getAsString()));
        Host.await("the toast", () -> Host.toasts().contains(Host.app().getString(R.string.modify_password_succeed)));
        assertTrue(page.isFinishing());
    }

    @Test
    public void shortOrChinesePasswordIsRefused() throws InterruptedException {
        ModifyPasswordActivity page = open();
        page.mAivOldPsw.getEtContent().setText("123456");
        page.mAivNewPsw.getEtContent().setText("abc");
        shadowOf(page).clickMenuItem(R.id.menu_common);
        // Three characters are refused as shorter than six, before any request is made. The toast
        // list is the failure message.
        assertTrue(Host.toasts().toString(), Host.toasts().contains(Host.app().getString(R.string.password_less_than_six)));
        page.mAivNewPsw.getEtContent().setText("密码abcdef");
        Thread.sleep(600); // ClickUtil refuses a second tap within 500 ms
        shadowOf(page).clickMenuItem(R.id.menu_common);
        assertTrue(Host.toasts().toString(), Host.toasts().contains(Host.app().getString(R.string.password_should_not_include_chinese)));
        // The digest still matches the old password, so neither refused attempt reached the
        // server.
        assertEquals(GameServer.md5("123456"), server.userByToken("tok-10001").get("_password").getAsString());
    }
}
