/*
 * Drives registration end to end against the test server: from the Mine tab's register entry, to
 * an SMS code, to submitting code, password and invite code, then the profile page, and finally
 * home. openRegister and requestCode are chained so each test starts at the step it needs.
 * sentCode reads the code the server recorded under its _smsCodes object, so the test types the
 * value a user would receive. The other two tests cover a phone the server already knows and a
 * code that does not match.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Register from Mine's register button: phone → SMS code → code + password + invite code → account → profile page 2 → home. */
public class RegisterJobTest extends AppTest {

    /**
     * Home is switched to tab 3 and the main looper idled before the click, so the Mine fragment's
     * register button exists in the decor view; Host.follow then returns the activity that click
     * started.
     */
    private GetVerificationActivity openRegister() {
        HomeActivity home = Host.launch(HomeActivity.class);
        home.switchTab(3);
        Host.idle();
        Host.click(home.getWindow().getDecorView(), R.id.register_tv); // Mine's register button
        return (GetVerificationActivity) Host.follow();
    }

    /**
     * Returns null both when no code map exists yet and when the phone has no entry, so a test can
     * assert that no SMS was sent.
     */
    private String sentCode(String phone) {
        JsonObject codes = server.data().getAsJsonObject("_smsCodes");
        return codes == null || !codes.has(phone) ? null : codes.get(phone).getAsString();
    }

    /**
     * Asserts both the screen change and the recorded code, so a failure here points at the code
     * request rather than at a later step.
     */
    private SubmitActivity requestCode(String phone) {
        GetVerificationActivity page = openRegister();
        page.mAivPhone.getEtContent().setText(phone);
        page.mAivPhone.getMsgActionTv().performClick();
        Activity next = Host.follow();
        assertTrue(Host.describe(next), next instanceof SubmitActivity);
        assertNotNull(sentCode(phone));
        return (SubmitActivity) next;
    }

    @Test
    public void registerThenProfileThenHome() {
        SubmitActivity submit = requestCode("13900000009");
        // accountPage 2 marks the register mode of these pages; the reset-password test expects 1
        // on the same flow.
        assertEquals(2, submit.accountPage);
        submit.mAivVfc.getEtContent().setText(sentCode("13900000009"));
        submit.mAivPsw.getEtContent().setText("abc123");
        submit.mAivChannelCode.getEtContent().setText("INV01");
        // Asserted before clicking, since a click on a disabled button would do nothing and the
        // failure would only show later as a missing next screen.
        assertTrue(submit.mTvSubmit.isEnabled());
        Host.click(submit.getWindow().getDecorView(), R.id.submit_tv);

        Activity next = Host.follow();
        assertTrue(Host.describe(next), next instanceof EditInfoActivity);
        assertEquals(2, next.getIntent().getIntExtra("ui_page", 0));
        JsonObject user = server.userByPhone("13900000009");
        assertEquals("INV01", user.get("_inviteCode").getAsString());
        assertTrue(UserSessionManager.getInstance().isLoggedIn());

        EditInfoActivity info = (EditInfoActivity) next;
        info.mAivNewUser.getEtContent().setText("新股民");
        // sex is set directly and the city goes straight through AddressPickCallback with a
        // province and city pair, so no picker UI is involved.
        info.sex = 2;
        new AddressPickCallback(info).onAddressSelected("湖南", "长沙");
        Host.click(info.getWindow().getDecorView(), R.id.done_tv);
        // The save runs asynchronously, so the test waits for the server's stored nickname before
        // following the next screen.
        Host.await("the profile saved", () -> "新股民".equals(server.userByPhone("13900000009").get("nickName").getAsString()));
        Activity home = Host.follow();
        assertTrue(Host.describe(home), home instanceof HomeActivity);
        assertEquals("长沙", server.userByPhone("13900000009").get("city").getAsString());
    }

    @Test
    public void registeredPhoneIsRefused() {
        GetVerificationActivity page = openRegister();
        page.mAivPhone.getEtContent().setText("13800000001");
        page.mAivPhone.getMsgActionTv().performClick();
        Host.await("the toast", () -> Host.toasts().contains(Host.app().getString(R.string.phone_is_registered)));
        assertEquals(null, sentCode("13800000001"));
    }

    @Test
    public void wrongCodeShowsItsMessage() {
        SubmitActivity submit = requestCode("13900000008");
        String code = sentCode("13900000008");
        // Always picks a value different from the sent code: 1111 when the code is 0000, otherwise
        // 0000.
        submit.mAivVfc.getEtContent().setText("0000".equals(code) ? "1111" : "0000");
        submit.mAivPsw.getEtContent().setText("abc123");
        Host.click(submit.getWindow().getDecorView(), R.id.submit_tv);
        Host.await("the toast", () -> Host.toasts().contains("验证码错误"));
        assertEquals(null, server.userByPhone("13900000008"));
        // No account on the server and no started activity together show that the wrong code
        // stopped the flow on the submit page.
        assertEquals(null, shadowOf(Host.app()).getNextStartedActivity());
    }
}
