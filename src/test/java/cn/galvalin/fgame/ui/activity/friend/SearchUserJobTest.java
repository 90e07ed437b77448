/*
 * Runs the user search screen through three steps that share one activity and one server request
 * log: a blank keyword, a keyword that matches, and a keyword with no match. searches() counts the
 * search posts the server has seen. The totals therefore run cumulatively: 0 after the blank
 * keyword and 2 by the last step.
 */
package cn.galvalin.fgame.ui.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.BaseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Search users: matches listed and tappable; no match shows "user not exist"; an empty keyword is refused. */
public class SearchUserJobTest extends AppTest {

    /**
     * An exact match on method and path, so no other request is counted.
     */
    private static int searches(gameserver.GameServer server) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals("POST api/ou/user/v1/searchUser")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void searchesUsersByKeyword() throws Exception {
        Host.storeSession("tok-10001");
        SearchUserActivity activity = Host.launch(SearchUserActivity.class);

        // an empty keyword: the app's check refuses it, nothing is asked of the server
        activity.mEtSearch.setText("  ");
        activity.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The sleep and idle let any delayed search run before the count is read, so a count of 0
        // really means no search was sent.
        Thread.sleep(300);
        Host.idle();
        assertEquals(0, searches(server));

        // a keyword: the preview runs the search, the matching user is listed
        activity.mEtSearch.setText("阿");
        // Typing copies the keyword into the preview text right away. Tapping that preview runs
        // the search.
        assertEquals("阿", activity.mTvSearchKey.getText().toString());
        Host.click(activity.getWindow().getDecorView(), R.id.search_key_container);
        Host.await("the results", () -> activity.mUsers.size() == 1);
        assertEquals("阿杰", activity.mUsers.get(0).nickName);
        Host.await("the result row", () -> activity.mRv.getChildCount() == 1);
        Thread.sleep(600);
        // Tapping the row opens the user page with request code 85, carrying the found user's id.
        activity.mRv.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(85, started.requestCode);
        assertEquals(30001L, ((BaseUser) started.intent.getSerializableExtra("user")).userId);

        // no match: the "user not exist" dialog
        activity.mEtSearch.setText("没有这个人");
        activity.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String notExist = activity.getString(R.string.tips_title_user_is_not_exist);
        Host.await("the not-exist dialog", () -> Host.visibleTexts(activity).contains(notExist));
        assertEquals(2, searches(server));
        // A failed search leaves the earlier result list in place, which still holds one user.
        assertTrue(activity.mUsers.size() == 1);
    }
}
