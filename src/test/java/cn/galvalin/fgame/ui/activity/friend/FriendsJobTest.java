/*
 * Drives the friend list screen end to end against the server. open() stores a session, launches
 * the list and waits until its six pinyin sections are built, and both tests start from that
 * point. The first test checks section order, moves the list through the alphabet bar's own
 * listener and taps a row to open a user page. The second puts an unread invite count on the
 * server, taps the new-friends and invite entries in turn, and checks the counters, the screens
 * started and the badges.
 */
package cn.galvalin.fgame.ui.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.ui.activity.user.InviteFriendActivity;
import cn.galvalin.fgame.ui.widget.AlphabetBar;
import cn.galvalin.fgame.util.UnreadCounter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Friend list: pinyin sections, the alphabet bar, a tap opening the user page, the unread badges. */
public class FriendsJobTest extends AppTest {

    private FriendsActivity open() {
        Host.storeSession("tok-10001");
        FriendsActivity activity = Host.launch(FriendsActivity.class);
        // Waiting on both a non-null adapter and exactly six titles keeps the tests from reading a
        // half-built list. A change in the server's friend data changes this count and the titles
        // asserted below.
        Host.await("the friends", () -> activity.adapter != null && activity.sectionTitles.size() == 6);
        return activity;
    }

    @Test
    public void sectionsAlphabetBarAndUserPage() throws Exception {
        FriendsActivity activity = open();
        assertEquals(Arrays.asList("A", "B", "C", "J", "Y", "#"), activity.sectionTitles);
        // Section 1 is B, and item 1 within it is that section's second user, so B holds at least
        // two users.
        assertEquals("Bob", ((BaseUser) activity.adapter.getSectionItem(1, 1)).nickName);
        Host.await("the alphabet bar", () -> activity.mAlphabetBar.getVisibility() == View.VISIBLE);

        // touchListener is private, so reflection reads it to drive a letter selection without
        // touch events. Renaming that field breaks this test.
        Field field = AlphabetBar.class.getDeclaredField("touchListener");
        field.setAccessible(true);
        AlphabetBar.OnAlphabetTouchListener bar = (AlphabetBar.OnAlphabetTouchListener) field.get(activity.mAlphabetBar);
        bar.onLetterSelected("C");
        Host.idle();
        assertEquals(View.VISIBLE, activity.mTvAlphabetTip.getVisibility());
        assertEquals("C", activity.mTvAlphabetTip.getText().toString());
        // the list jumps towards section C's header (list position 6; the list's end may stop it earlier)
        assertEquals(6, activity.adapter.getCachedItemCount(activity.sectionTitles.indexOf("C")));
        // Only a move off the top is awaited, because the end of the list can stop the scroll
        // before position 6.
        Host.await("the jump", () -> activity.mLv.getFirstVisiblePosition() > 0);
        bar.onTouchEnd();
        assertEquals(View.GONE, activity.mTvAlphabetTip.getVisibility());

        // list position 2: the list header, section A's header, then 阿杰
        activity.mLv.performItemClick(null, 2, 0);
        // The tap must start the user page for a result. getNextStartedActivityForResult gives
        // null if nothing was started that way, and assertNotNull catches that case.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(85, started.requestCode);
        assertEquals(UserActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("阿杰", ((BaseUser) started.intent.getSerializableExtra("user")).nickName);
    }

    @Test
    public void unreadBadgesShowAndClearWhenTapped() throws Exception {
        // The invite count of 2 is set on the server before the screen opens, so the first unread
        // fetch already carries it.
        server.userByToken("tok-10001").getAsJsonObject("_unread").addProperty("newInviteNum", 2);
        FriendsActivity activity = open();
        Host.await("the unread counts", () -> UnreadCounter.getInstance().getNewInviteCount() == 2);
        View newFriends = activity.findViewById(R.id.new_friends_container_v);
        View invite = activity.findViewById(R.id.invite_friends_container_v);
        // The badge "2" is the seeded invite count and "1" comes from the server's other unread
        // count. Both texts must be visible before any tap.
        Host.await("the badges", () -> Host.visibleTexts(activity).contains("1") && Host.visibleTexts(activity).contains("2"));

        // Real time is let pass before each tap in these tests, so keep this pause when moving the
        // click.
        Thread.sleep(600);
        newFriends.performClick();
        Host.idle();
        // Tapping new friends zeroes the new-fans count before the next screen is even checked.
        assertEquals(0, UnreadCounter.getInstance().getNewFansCount());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewFriendsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(85, started.requestCode);

        // nextStarted hands back started intents until it returns null. Draining them here means
        // the await below can only find the invite page.
        while (Host.nextStarted() != null) {
            // drop the screens started so far
        }
        Thread.sleep(600);
        invite.performClick();
        assertEquals(0, UnreadCounter.getInstance().getNewInviteCount());
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, for the assertion that
        // follows.
        Host.await("the invite page", () -> (next[0] = Host.nextStarted()) != null);
        assertEquals(InviteFriendActivity.class.getName(), next[0].getComponent().getClassName());
        // Opening the invite page also fetches the share data from the server.
        assertTrue(server.requests().contains("GET node/api/share"));
        // After both taps, neither badge text is visible any more.
        assertTrue(!Host.visibleTexts(activity).contains("1") && !Host.visibleTexts(activity).contains("2"));
    }
}
