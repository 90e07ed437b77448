/*
 * Covers the settings area. Rows shown depend on whether a session exists, feedback is refused
 * when empty and stored when filled, and push settings start from the saved preference and are
 * saved to the server, to a local file and to JPush. The about screen compares the app version
 * with the server's version and offers a download, and the help center loads its page and opens
 * marked links in WebViewActivity. Before each test the ClickUtil click time and the JPush alias
 * and tags are reset, because they are static and would otherwise carry over between tests.
 */
package cn.galvalin.fgame.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.galvalin.common.util.ObjectFileUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.PushPrefrence;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.activity.user.account.Views;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;

/** Settings rows, feedback, push settings, about and the update check, the help center. */
public class SettingsJobTest extends AppTest {

    /**
     * Sets ClickUtil's static lastClickTime to 0 through reflection, so a click from an earlier
     * test is not seen as a recent repeat. It also clears JPushInterface's alias and tags, which
     * the push test asserts on.
     */
    @Before
    public void noRecentClick() throws Exception {
        Field last = Class.forName("cn.galvalin.common.util.ClickUtil").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        JPushInterface.alias = null;
        JPushInterface.tags = null;
    }

    /**
     * Only VISIBLE counts, so both GONE and INVISIBLE rows read as hidden.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void settingsRowsFollowTheLogin() {
        // No session is stored yet, so this instance shows the guest rows.
        View guest = Host.launch(SettingActivity.class).getWindow().getDecorView();
        assertTrue(shown(guest, R.id.feedback_siv) && shown(guest, R.id.about_app_siv) && shown(guest, R.id.help_siv));
        assertFalse(shown(guest, R.id.modify_password_siv) || shown(guest, R.id.push_settings_siv) || shown(guest, R.id.logout));

        Host.storeSession("tok-10001");
        SettingActivity settings = Host.launch(SettingActivity.class);
        View root = settings.getWindow().getDecorView();
        assertTrue(shown(root, R.id.modify_password_siv) && shown(root, R.id.push_settings_siv) && shown(root, R.id.logout));
        assertEquals("退出登录", ((TextView) root.findViewById(R.id.logout)).getText().toString());
        Host.click(root, R.id.push_settings_siv);
        assertEquals(PushSettingsActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        Host.click(root, R.id.feedback_siv);
        assertEquals(FeedbackActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackIsStoredAndEmptyContentRefused() {
        FeedbackActivity feedback = Host.launch(FeedbackActivity.class);
        feedback.onOptionsItemSelected(new RoboMenuItem(R.id.menu_common));
        assertTrue(Host.toasts().contains(Host.app().getString(R.string.pls_input_feedback_content)));
        // No recorded request mentions "feedback", so empty content is refused before anything is
        // sent.
        assertFalse(server.requests().toString().contains("feedback"));

        feedback.mEtContent.setText("希望增加夜间模式");
        feedback.mEtContact.setText("13800000009");
        // Clears the click time again, because this second submit follows the first within the
        // repeat-tap window.
        noRecentClickQuietly();
        feedback.onOptionsItemSelected(new RoboMenuItem(R.id.menu_common));
        Host.await("the success toast", () -> Host.toasts().contains(Host.app().getString(R.string.submit_succeed)));
        JsonObject stored = server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", stored.get("content").getAsString());
        assertEquals("13800000009", stored.get("contact").getAsString());
    }

    @Test
    public void pushSettingsStartFromThePreferenceAndAreSaved() {
        Host.storeSession("tok-10001");
        // game1Start set to 1 checks mGameSc, and dk50 set to 0 leaves mRealSc unchecked. Each
        // switch therefore maps to one field of the saved preference.
        PushPrefrence saved = new PushPrefrence();
        saved.game1Start = 1;
        saved.dk50 = 0;
        UserSessionManager.getInstance().savePushPreference(Host.app(), saved);

        PushSettingsActivity push = Host.launch(PushSettingsActivity.class);
        assertTrue(push.mGameSc.isChecked());
        assertFalse(push.mRealSc.isChecked());

        push.mGameSc.setChecked(false);
        push.mRealSc.setChecked(true);
        Menu menu = new RoboMenu(push);
        push.onCreateOptionsMenu(menu);
        MenuItem save = menu.getItem(0);
        assertEquals(Host.app().getString(R.string.save), save.getTitle().toString());
        ((RoboMenuItem) save).click();

        // Waits for the screen to close before checking where the save went: the server's "_push"
        // object, the "push_preference" file and JPush.
        Host.await("the screen to close", push::isFinishing);
        JsonObject onServer = server.userByToken("tok-10001").getAsJsonObject("_push");
        assertEquals(0, onServer.get("game1Start").getAsInt());
        assertEquals(1, onServer.get("dk50").getAsInt());
        PushPrefrence stored = (PushPrefrence) ObjectFileUtil.loadObject(Host.app(), "push_preference");
        assertEquals(0, stored.game1Start);
        assertEquals(1, stored.dk50);
        // The JPush alias is the user id, and the tags list only the enabled keys: dk50 is present
        // and game1Start is absent.
        assertEquals("10001", JPushInterface.alias);
        assertTrue(JPushInterface.tags.contains("dk50"));
        assertFalse(JPushInterface.tags.contains("game1Start"));
        assertTrue(Host.toasts().contains(Host.app().getString(R.string.save_success)));
    }

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() {
        AboutAppActivity about = Host.launch(AboutAppActivity.class);
        assertEquals("版本 2.0.0", about.mTvAppVersion.getText().toString());
        Host.click(about.getWindow().getDecorView(), R.id.update_siv);
        // The server's version is not newer at first, so the check reports the latest version and
        // clears the new-version flag.
        Host.await("the latest toast", () -> Host.toasts().contains(Host.app().getString(R.string.current_version_is_latest)));
        assertFalse(AppPrefs.getPrefs().isHasNewVersionToUpdate());

        JsonObject version = server.data().getAsJsonObject("version");
        // Raises the server's version code and name so that a fresh check sees a newer version and
        // sets the flag.
        version.addProperty("code", 121);
        version.addProperty("name", "2.1.0");
        AboutAppActivity again = Host.launch(AboutAppActivity.class);
        Host.click(again.getWindow().getDecorView(), R.id.update_siv);
        Host.await("the update dialog", () -> Host.visibleTexts(again).contains(Host.app().getString(R.string.find_new_version) + "2.1.0"));
        assertTrue(AppPrefs.getPrefs().isHasNewVersionToUpdate());
        Views.tapText(Views.latestDialogView(), Host.app().getString(R.string.update_now));
        Intent browser = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Update now opens the download through ACTION_VIEW at the server's base url plus
        // download/fgame.apk.
        assertEquals(server.baseUrl() + "download/fgame.apk", browser.getDataString());
    }

    @Test
    public void helpCenterLoadsItsPageAndOpensMarkedLinksInANewScreen() {
        HelpCenterActivity help = Host.launch(HelpCenterActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) help.findViewById(R.id.webview);
        assertEquals("http://www.galvalin.net/im/activity/fae/", shadowOf(web).getLastLoadedUrl());

        String marked = "http://www.galvalin.net/im/activity/fae/q1.html#openInNewController";
        // A url ending in the "#openInNewController" marker is handled by the client: it returns
        // true and starts WebViewActivity with the full url, marker included.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, marked));
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(marked, next.getStringExtra("url"));

        String plain = "http://www.galvalin.net/im/activity/fae/q2.html";
        // A url without the marker is loaded in the same WebView, and no screen is started.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, plain);
        assertEquals(plain, shadowOf(web).getLastLoadedUrl());
        assertEquals(null, Host.nextStarted());
    }

    /**
     * Rethrows reflection failures unchecked, so a test method that declares no checked exceptions
     * can call the reset.
     */
    private void noRecentClickQuietly() {
        try {
            noRecentClick();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
