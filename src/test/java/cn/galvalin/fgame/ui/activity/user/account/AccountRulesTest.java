/*
 * Checks the account presenters' input rules and resend timer directly, with a RecordingView
 * attached in place of a screen, plus the send button state in GetVerificationActivity. The
 * presenters validate fields in a fixed order, so the last recorded toast id shows which rule
 * failed first. Idling the main looper advances its clock, which drives the countdown second by
 * second without real waiting.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.presenter.AccountPresenter;
import cn.galvalin.fgame.presenter.UserInfoEditPresenter;

import android.content.Intent;

import org.junit.Test;

import java.time.Duration;

/** The rules the account jobs rest on: nickname and password rules, resend countdown, code-sent state. */
public class AccountRulesTest extends AppTest {

    @Test
    public void nicknameRules() {
        UserInfoEditPresenter presenter = new UserInfoEditPresenter();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        presenter.setGender(2); // page 2: the avatar is optional
        // Each pair holds a nickname and the expected toast; a valid nickname falls through to the
        // next missing field, the address, and fails there. Lengths 1 and 17 are refused and 2
        // passes, while a space or ! breaks the character rule and _ and - pass.
        String[][] cases = {
                {"a", String.valueOf(R.string.nickname_length_should_be_limited)},
                {"abcdefghijklmnopq", String.valueOf(R.string.nickname_length_should_be_limited)},
                {"a b", String.valueOf(R.string.nickname_match_rule)},
                {"股神!", String.valueOf(R.string.nickname_match_rule)},
                {"股神_a-1", String.valueOf(R.string.pls_select_address)},
                {"ab", String.valueOf(R.string.pls_select_address)},
        };
        for (String[] c : cases) {
            view.nickname = c[0];
            presenter.saveProfile();
            // The nickname is used as the assertion message, so a failure names the case that
            // broke.
            assertEquals(c[0], Integer.parseInt(c[1]), view.lastToast());
        }
        // With a province set, the next check reached is gender, which the view leaves at its
        // default of 0.
        view.province = "湖南";
        presenter.saveProfile();
        assertEquals(R.string.pls_select_gender, view.lastToast());
    }

    @Test
    public void passwordRules() {
        AccountPresenter account = new AccountPresenter();
        RecordingView view = new RecordingView();
        account.attachView(view);
        // The arguments are country code, phone, code and password; an empty phone fails before
        // the code and password are looked at.
        account.register("86", "", "1234", "abc123", null);
        assertEquals(R.string.pls_input_correct_phone, view.lastToast());
        account.register("86", "13900000001", "", "abc123", null);
        assertEquals(R.string.pls_input_verification, view.lastToast());
        // Five characters fall one short of the six-character minimum.
        account.register("86", "13900000001", "1234", "abc12", null);
        assertEquals(R.string.password_less_than_six, view.lastToast());
        account.resetPassword("86", "13900000001", "1234", "密码abc123");
        assertEquals(R.string.password_should_not_include_chinese, view.lastToast());
        // No loading message means every call stopped at validation and none started a request.
        assertTrue(view.loadingMessages.isEmpty());
    }

    @Test
    public void resendCountdown() {
        AccountPresenter presenter = new AccountPresenter();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        presenter.startCountdown();
        // After 1.1 s the first tick has shown 30 seconds and disabled the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("30秒后重新发送", view.statusTexts.get(0));
        assertFalse(view.statusEnabled.get(0));
        // sending again while it runs counts from 30 again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Remembers how many texts exist, so the first text of the restarted countdown is found at
        // that index.
        int shown = view.statusTexts.size();
        presenter.startCountdown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("30秒后重新发送", view.statusTexts.get(shown));
        // Thirty more seconds run the restarted countdown out, ending on the send label with the
        // button enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        String last = view.statusTexts.get(view.statusTexts.size() - 1);
        assertEquals(Host.app().getString(R.string.send_verification), last);
        assertTrue(view.statusEnabled.get(view.statusEnabled.size() - 1));
    }

    @Test
    public void codeSentState() {
        Bundle extras = new Bundle();
        extras.putInt("account_page", 2);
        Intent intent = new Intent(Host.app(), GetVerificationActivity.class).putExtras(extras);
        GetVerificationActivity activity = Host.launch(GetVerificationActivity.class, intent);
        TextView send = activity.mAivPhone.getMsgActionTv();
        // With the account_page extra set to 2, the send button starts disabled until a phone
        // number is typed.
        assertFalse("no phone yet", send.isEnabled());
        activity.mAivPhone.getEtContent().setText("13900000001");
        assertTrue(send.isEnabled());
        // while the code is being sent (countdown running) typing does not enable sending again
        activity.showMessageText("29秒后重发", false);
        activity.mAivPhone.getEtContent().setText("13900000002");
        assertFalse(send.isEnabled());
        activity.showMessageText(Host.app().getString(R.string.send_verification), true);
        assertTrue(send.isEnabled());
    }
}
