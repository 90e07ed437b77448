/*
 * Runs login the way a user reaches it, from Mine's login button, against the test server: a
 * correct phone and password log the session in and return home, a wrong password shows the
 * server's message, and an empty phone is refused in the app. openLogin is the shared setup, and
 * none of these tests stores a session token first.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import org.junit.Test;

/** Login from the Mine tab's login button: phone and password, then home logged in. */
public class LoginJobTest extends AppTest {

    /**
     * Follows the start request from the login button and fails, describing whatever opened, if it
     * is not LoginActivity.
     */
    private LoginActivity openLogin() {
        HomeActivity home = Host.launch(HomeActivity.class);
        home.switchTab(3);
        Host.idle();
        Host.click(home.getWindow().getDecorView(), R.id.login_tv);
        Activity next = Host.follow();
        assertTrue(Host.describe(next), next instanceof LoginActivity);
        return (LoginActivity) next;
    }

    @Test
    public void loginGoesHomeLoggedIn() {
        LoginActivity login = openLogin();
        login.mAivPhone.getEtContent().setText("13800000001");
        login.mAivPwd.getEtContent().setText("123456");
        Host.click(login.getWindow().getDecorView(), R.id.login);
        // Waits for the session manager to report a login, then checks the nickname it holds for
        // this phone.
        Host.await("logged in", () -> UserSessionManager.getInstance().isLoggedIn());
        assertEquals("股神小明", UserSessionManager.getInstance().getUser().getNickName());
        // After login the app starts HomeActivity, whose Mine tab must show the logged-in
        // nickname.
        Activity home = Host.follow();
        assertTrue(home instanceof HomeActivity);
        ((HomeActivity) home).switchTab(3);
        Host.idle();
        assertTrue(Host.describe(home), Host.visibleTexts(home).contains("股神小明"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        login.mAivPhone.getEtContent().setText("13800000001");
        login.mAivPwd.getEtContent().setText("654321");
        Host.click(login.getWindow().getDecorView(), R.id.login);
        Host.await("the error toast", () -> Host.toasts().contains("密码错误"));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void emptyFieldIsRefused() {
        LoginActivity login = openLogin();
        login.mAivPwd.getEtContent().setText("123456");
        Host.click(login.getWindow().getDecorView(), R.id.login);
        assertTrue(Host.toasts().toString(), Host.toasts().contains(Host.app().getString(R.string.pls_input_correct_phone)));
        // No login request reached the server, so the empty phone was refused before any call.
        assertTrue(server.requests().stream().noneMatch(r -> r.endsWith("user/v1/login")));
    }
}
