/*
 * Walks the forgotten-password flow from a logged-out Mine tab: the login page, the password row's
 * action, the phone page in mode 1, the code and new-password page, then home. It types the SMS
 * code the server recorded. It then checks both the session and the stored password, which the
 * server holds as GameServer.md5 of the plain text.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import gameserver.GameServer;

import org.junit.Test;

/** Reset password while logged out: login's password-row action → phone → code → new password → logged in. */
public class ResetPasswordJobTest extends AppTest {

    @Test
    public void resetPasswordLogsIn() {
        HomeActivity start = Host.launch(HomeActivity.class);
        start.switchTab(3);
        Host.idle();
        Host.click(start.getWindow().getDecorView(), R.id.login_tv);
        LoginActivity login = (LoginActivity) Host.follow();
        // The password row's action text opens the verification page; accountPage 1 is the reset
        // mode, where registration uses 2.
        login.mAivPwd.getMsgActionTv().performClick();
        Activity next = Host.follow();
        assertTrue(Host.describe(next), next instanceof GetVerificationActivity);
        GetVerificationActivity page = (GetVerificationActivity) next;
        assertEquals(1, page.accountPage);
        page.mAivPhone.getEtContent().setText("13800000001");
        page.mAivPhone.getMsgActionTv().performClick();

        next = Host.follow();
        assertTrue(Host.describe(next), next instanceof SubmitActivity);
        SubmitActivity submit = (SubmitActivity) next;
        // Reads the code straight from the server's _smsCodes map; a missing entry throws here
        // instead of failing an assertion.
        submit.mAivVfc.getEtContent().setText(server.data().getAsJsonObject("_smsCodes").get("13800000001").getAsString());
        submit.mAivPsw.getEtContent().setText("newpass1");
        Host.click(submit.getWindow().getDecorView(), R.id.submit_tv);

        Activity home = Host.follow();
        assertTrue(Host.describe(home), home instanceof HomeActivity);
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        // Comparing with md5 of the typed password proves the server stored the value entered on
        // the submit page.
        assertEquals(GameServer.md5("newpass1"), server.userByPhone("13800000001").get("_password").getAsString());
    }
}
