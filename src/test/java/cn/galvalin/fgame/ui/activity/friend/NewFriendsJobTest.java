/*
 * Opens the new-friends screen as user 10001 and waits for its two request rows: one already added
 * and one still offering Agree. Tapping Agree must post manageFriend and put 30005 into the
 * server's friend list for 10001. It must also set RESULT_OK on the screen and leave every row
 * showing Added, disabled.
 */
package cn.galvalin.fgame.ui.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;

import org.junit.Test;

/** New friends: the requests, and Agree making them friends on the server, the row showing Added. */
public class NewFriendsJobTest extends AppTest {

    @Test
    public void agreeMakesThemFriends() {
        Host.storeSession("tok-10001");
        NewFriendsActivity activity = Host.launch(NewFriendsActivity.class);
        // Host.ofType searches the window's view tree for the RecyclerView that holds the rows.
        RecyclerView rv = Host.ofType(activity.getWindow().getDecorView(), RecyclerView.class);
        Host.await("the requests", () -> rv.getChildCount() == 2);
        String agree = activity.getString(R.string.agree);
        String added = activity.getString(R.string.added);
        assertNotNull(Host.withText(rv, "张伟"));
        assertNotNull(Host.withText(rv, added));

        TextView agreeButton = Host.withText(rv, agree);
        assertNotNull(agreeButton);
        assertTrue(agreeButton.isEnabled());
        agreeButton.performClick();
        // The update is seen as the Agree text disappearing from every row.
        Host.await("the row to show Added", () -> Host.withText(rv, agree) == null);
        assertTrue(server.requests().contains("POST api/ou/friend/v1/manageFriend"));
        assertTrue(server.data().getAsJsonObject("friends").getAsJsonObject("friends")
                .getAsJsonArray("10001").toString().contains("30005"));
        // The result code becomes RESULT_OK once a request has been accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView relation = (TextView) rv.getChildAt(i).findViewById(R.id.relation_tv);
            assertEquals(added, relation.getText().toString());
            assertFalse(relation.isEnabled());
        }
    }
}
