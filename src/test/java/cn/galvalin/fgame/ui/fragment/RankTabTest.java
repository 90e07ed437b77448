/*
 * Tests the Rank tab's three cup rankings and its month-rules dialog, and holds static helpers
 * that RankRulesTest reuses. openRankTab launches home, switches to tab 2, waits for rows and
 * drains the intents home started, so later nextStarted calls see only what the test opens. rows,
 * row and header read the ListView through its HeaderViewListAdapter: the wrapped adapter holds
 * the ranking, and positions 0 and 1 are headers. Login comes from storeSession. The logged-out
 * and missing-province cases assert that a dialog appears and that no city or friend request is
 * made.
 */
package cn.galvalin.fgame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.friend.UserActivity;
import cn.galvalin.fgame.ui.dialog.MonthRankDialog;
import cn.galvalin.fgame.util.NumberFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The Rank tab (home tab 2): the month cup ranks of all players, of the province and of friends,
 * the month-rank rules dialog. Banners: RankRulesTest.
 */
public class RankTabTest extends AppTest {

    /**
     * Searches all fragments of the activity and throws if the Rank fragment is not attached.
     */
    static RankFragment rankTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RankFragment) {
                return (RankFragment) fragment;
            }
        }
        throw new AssertionError("no Rank tab");
    }

    /** Home started, then its Rank tab chosen, as a user does. */
    static RankFragment openRankTab() {
        HomeActivity home = Host.launch(HomeActivity.class);
        home.switchTab(2);
        Host.idle();
        RankFragment rank = rankTab(home);
        Host.await("the month cup rank", () -> rows(rank) > 0);
        while (Host.nextStarted() != null) {
            // screens home itself opened
        }
        return rank;
    }

    /**
     * Returns 0 before an adapter is set, so a wait can poll it from the start. Otherwise it
     * counts only ranking rows, without headers, through the wrapped adapter.
     */
    static int rows(RankFragment rank) {
        ListView list = rank.getListView();
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * position indexes the wrapped adapter, so 0 is the first ranking row, not a header.
     */
    static RankUser row(RankFragment rank, int position) {
        return (RankUser) ((HeaderViewListAdapter) rank.getListView().getAdapter()).getWrappedAdapter().getItem(position);
    }

    /** Header view i of the list (0: banners and totals, 1: my rank). */
    static View header(RankFragment rank, int i) {
        ListView list = rank.getListView();
        // For positions below the header count, HeaderViewListAdapter returns the header view
        // itself, so the text views read are the ones the fragment filled.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the newest dialog exists and is showing, then returns every text under its
     * decor view for a contains check.
     */
    static List<String> latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return Host.allTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Does nothing when no month dialog is attached, so it can be called whether or not the tab
     * showed the dialog this time.
     */
    static void closeMonthDialog(RankFragment rank) {
        MonthRankDialog dialog = monthDialog(rank);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            Host.idle();
        }
    }

    @Test
    public void allPlayersRankWithTotalsMonthMyRankAndUserPage() throws Exception {
        Host.storeSession("tok-10001");
        RankFragment rank = openRankTab();

        // The six rows, the top player's rank and the top player's cups all come from the server's
        // all-players ranking.
        assertEquals(6, rows(rank));
        assertEquals("涨停王", row(rank, 0).nickName);
        assertEquals(1, row(rank, 0).rank);
        assertEquals(30, row(rank, 0).monthCup);
        View banner = header(rank, 0);
        // Totals are compared through NumberFormatter.formatCompact, so the test follows the app's
        // formatting instead of a literal.
        assertEquals(NumberFormatter.formatCompact(12860), text(banner, R.id.player_count));
        assertEquals(NumberFormatter.formatCompact(3560000), text(banner, R.id.diamond_count));
        assertEquals("12月排行", text(banner, R.id.rank_month_tv));
        View me = header(rank, 1).findViewById(R.id.me);
        assertEquals("股神小明", text(me, R.id.nickname));
        // Either check passes: isShown needs every ancestor visible, while VISIBLE concerns only
        // the view itself.
        assertTrue(me.isShown() || me.getVisibility() == View.VISIBLE);
        assertTrue(server.requests().contains("GET api/biz/rankingIndex/v1/cupRank"));

        closeMonthDialog(rank);
        Thread.sleep(600);
        ListView list = rank.getListView();
        // The header count plus 1 is the second ranking row; tapping it opens the page of that
        // row's user, id 20002.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent next = Host.nextStarted();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20002, ((BaseUser) next.getSerializableExtra("user")).userId);
    }

    @Test
    public void cityRankOfTheUsersProvince() {
        Host.storeSession("tok-10001");
        RankFragment rank = openRankTab();
        closeMonthDialog(rank);

        rank.onCityRankClick();
        Host.await("the city rank", () -> server.requests().contains("GET api/biz/rankingIndex/v1/cityCupRank")
                && rows(rank) == 3);
        assertEquals("上海", text(header(rank, 1), R.id.city));
        assertEquals(2, row(rank, 1).rank);
        assertEquals("股神小明", row(rank, 1).nickName);
    }

    @Test
    public void cityRankWithoutProvinceOpensTheCityDialog() {
        // Clearing the province on the server user is what makes the city rank unavailable in this
        // session.
        server.userByToken("tok-10001").addProperty("province", "");
        Host.storeSession("tok-10001");
        RankFragment rank = openRankTab();
        closeMonthDialog(rank);

        rank.onCityRankClick();
        Host.idle();
        assertTrue(latestDialogTexts().contains(rank.getString(R.string.enable_city_rank)));
        assertFalse(server.requests().contains("GET api/biz/rankingIndex/v1/cityCupRank"));
        // The global tab still checked shows the click left the current tab unchanged.
        assertTrue(rank.mRootTabGlobalRank.isChecked());
    }

    @Test
    public void cityAndFriendRanksLoggedOutOpenTheLoginDialog() {
        // No session is stored, so the tab opens logged out.
        RankFragment rank = openRankTab();
        closeMonthDialog(rank);

        rank.onCityRankClick();
        Host.idle();
        assertTrue(latestDialogTexts().contains(rank.getString(R.string.login_now)));
        // Dismissed so the next check reads the dialog from the friends click, since
        // latestDialogTexts needs the newest dialog to be showing.
        ShadowDialog.getLatestDialog().dismiss();

        rank.onFriendsRankClick();
        Host.idle();
        assertTrue(latestDialogTexts().contains(rank.getString(R.string.login_now)));
        assertFalse(server.requests().contains("GET api/biz/rankingIndex/v1/cityCupRank"));
        assertFalse(server.requests().contains("GET api/biz/rankingIndex/v1/friendCupRank"));
        assertTrue(rank.mRootTabGlobalRank.isChecked());
    }

    @Test
    public void friendsRank() {
        Host.storeSession("tok-10001");
        RankFragment rank = openRankTab();
        closeMonthDialog(rank);

        rank.onFriendsRankClick();
        Host.await("the friends rank", () -> server.requests().contains("GET api/biz/rankingIndex/v1/friendCupRank")
                && rows(rank) == 3);
        // Friends come back in rank order, with the logged-in user first.
        assertEquals("股神小明", row(rank, 0).nickName);
        assertEquals("价值投资", row(rank, 1).nickName);
        assertEquals("用户10002", row(rank, 2).nickName);
        assertTrue(rank.mRootTabFriendRank.isChecked());
    }

    @Test
    public void monthRulesDialogShownOnceByItselfUntilClosedAndFromTheMonthLabel() {
        // closeMonthDialog is not called here, because the test expects the dialog to have
        // appeared on its own.
        RankFragment rank = openRankTab();
        Host.idle();
        MonthRankDialog shown = monthDialog(rank);
        assertNotNull("shown by itself", shown);
        shown.getView().findViewById(R.id.close).performClick();
        Host.idle();
        // Closing must both clear the isShowMonthRankTip preference and detach the dialog.
        assertFalse(AppPrefs.getPrefs().isShowMonthRankTip());
        assertEquals(null, monthDialog(rank));

        // The month label opens the dialog again even after the preference was cleared.
        rank.mTvRankMonth.performClick();
        Host.idle();
        assertNotNull("from the month label", monthDialog(rank));
    }

    /**
     * Searches the activity's fragment manager, where the dialog fragment is added, and matches
     * only an added instance so a dismissed one is not returned.
     */
    static MonthRankDialog monthDialog(RankFragment rank) {
        for (Fragment f : rank.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof MonthRankDialog && f.isAdded()) {
                return (MonthRankDialog) f;
            }
        }
        return null;
    }
}
