/*
 * Opens a user's page by id through open(), which puts a User holding only its userId into the
 * intent and waits until the page has loaded mUserInfo. Each test picks the page by its relation
 * to the session user 10001. A friend (30001) shows stats, records and Delete friend, and a
 * non-friend (30005) shows Add friend. User 10001's own page hides the action button and offers an
 * edit menu. Each action is checked both on screen and in the server's friends data.
 */
package cn.galvalin.fgame.ui.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.user.account.EditInfoActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A user's page: stats and records, add friend, delete friend, and the own page's edit menu. */
public class UserPageJobTest extends AppTest {

    /**
     * Only userId is set. Everything the page shows has to come from the server.
     */
    private static UserActivity open(long userId) {
        User user = new User();
        user.userId = userId;
        Intent intent = new Intent(Host.app(), UserActivity.class).putExtra("user", user);
        UserActivity activity = Host.launch(UserActivity.class, intent);
        Host.await("the user", () -> activity.mUserInfo != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void friendPageShowsStatsRecordsAndDeletes() throws Exception {
        Host.storeSession("tok-10001");
        UserActivity activity = open(30001);
        assertEquals("阿杰", text(activity, R.id.nickname_tv));
        assertEquals("浙江杭州", text(activity, R.id.address_tv));
        assertEquals("4", text(activity, R.id.month_cup_tv));
        assertEquals("5", text(activity, R.id.month_rank_tv));
        // The list has a header view, so its adapter is a HeaderViewListAdapter. The wrapped
        // adapter counts only the records.
        ListAdapter records = ((HeaderViewListAdapter) activity.getListView().getAdapter()).getWrappedAdapter();
        Host.await("the game records", () -> records.getCount() == 1);
        // the area record's change is a fraction: 0.0125
        View area = records.getView(0, null, activity.getListView());
        // Worked example: 0.0125 × 100 = 1.25, shown with a plus sign and two decimals.
        assertEquals("+1.25%", ((TextView) area.findViewById(R.id.value_result_tv)).getText().toString());
        assertEquals(activity.getString(R.string.delete_friend), activity.mActionButton.getText().toString());

        Thread.sleep(600);
        activity.mActionButton.performClick();
        Host.idle();
        // Delete asks first. The confirm button is found by its text inside the latest dialog.
        TextView confirm = Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.confirm));
        confirm.performClick();
        // Confirming closes the page with RESULT_OK, and the server's list for 10001 no longer
        // holds 30001.
        Host.await("the page to close", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(server.data().getAsJsonObject("friends").getAsJsonObject("friends")
                .getAsJsonArray("10001").toString().contains("30001"));
    }

    @Test
    public void addFriendWaitsToVerify() throws Exception {
        Host.storeSession("tok-10001");
        UserActivity activity = open(30005);
        assertEquals(activity.getString(R.string.add_friend), activity.mActionButton.getText().toString());
        Thread.sleep(600);
        activity.mActionButton.performClick();
        String waiting = activity.getString(R.string.wait_to_verify);
        // After the request is sent, the button shows the waiting text and is disabled.
        Host.await("waiting to verify", () -> waiting.equals(activity.mActionButton.getText().toString()));
        assertFalse(activity.mActionButton.isEnabled());
        // The request is stored under the target's id and holds the requester's id.
        assertTrue(server.data().getAsJsonObject("friends").getAsJsonObject("requests")
                .getAsJsonArray("30005").toString().contains("10001"));
    }

    @Test
    public void ownPageEditsProfile() {
        Host.storeSession("tok-10001");
        UserActivity activity = open(10001);
        assertEquals(View.GONE, activity.mActionButton.getVisibility());
        RoboMenu menu = new RoboMenu(activity);
        // The menu is filled by calling onCreateOptionsMenu directly on a RoboMenu, without any
        // action bar.
        activity.onCreateOptionsMenu(menu);
        assertEquals(activity.getString(R.string.edit), menu.getItem(0).getTitle().toString());
        ((RoboMenuItem) menu.getItem(0)).click();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditInfoActivity.class.getName(), started.intent.getComponent().getClassName());
        // Edit starts EditInfoActivity with request code 5, not the 85 used for user pages.
        assertEquals(5, started.requestCode);
    }
}
