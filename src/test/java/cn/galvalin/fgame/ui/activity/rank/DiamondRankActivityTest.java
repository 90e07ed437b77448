/*
 * Checks DiamondRankActivity: the week rank loads its six rows from api/biz/rankingIndex/v1/all, a
 * header shows the top three and the signed-in user, tapping a row opens that user's profile, and
 * the single menu item opens the award guide page. Row counts come from the wrapped adapter so
 * header views are excluded, while item positions passed to the list include them.
 */
package cn.galvalin.fgame.ui.activity.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.activity.friend.UserActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The week diamond rank (banner 101): last week's top 3, my rank and the list; its menu opens the
 * award-guide web page.
 */
public class DiamondRankActivityTest extends AppTest {

    /**
     * Counts data rows only, unwrapping the HeaderViewListAdapter. It returns 0 before an adapter
     * is set, so polling before the load does not throw.
     */
    private static int rows(DiamondRankActivity activity) {
        ListView list = activity.getListView();
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Searches inside a parent first, because each header slot reuses the same nickname id.
     */
    private static String text(View root, int parent, int id) {
        return ((TextView) root.findViewById(parent).findViewById(id)).getText().toString();
    }

    @Test
    public void topThreeMyRankListAndGuide() throws Exception {
        Host.storeSession("tok-10001");
        DiamondRankActivity activity = Host.launch(DiamondRankActivity.class);
        Host.await("the week rank", () -> rows(activity) == 6);

        ListView list = activity.getListView();
        // Positions include header views, so the first data row sits at getHeaderViewsCount().
        RankUser first = (RankUser) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("涨停王", first.nickName);
        assertEquals(8800, first.weekDiamondEarn);
        // Builds the header view afresh from position 0 instead of reading it from the screen.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("短线高手", text(header, R.id.user_1, R.id.nickname));
        // Slot user_2 shows the same user as the first data row, while user_1 and user_3 hold the
        // other two of the top three.
        assertEquals("涨停王", text(header, R.id.user_2, R.id.nickname));
        assertEquals("价值投资", text(header, R.id.user_3, R.id.nickname));
        assertEquals("股神小明", text(header, R.id.me, R.id.nickname));
        assertTrue(server.requests().contains("GET api/biz/rankingIndex/v1/all"));

        // Drains every intent started so far, so the next one read is the one the row click
        // starts.
        while (Host.nextStarted() != null) {
            // nothing else opened
        }
        // Waits past the 500 ms repeat-tap window, so the row click is not ignored.
        Thread.sleep(600);
        // The view argument is null and the id is 0. Only the position matters, and it includes
        // the header count.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent user = Host.nextStarted();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(20001, ((BaseUser) user.getSerializableExtra("user")).userId);

        // The options menu is filled by calling onCreateOptionsMenu on a Robolectric fake menu;
        // item 0 is expected to be the guide entry.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(activity.getString(R.string.price_set), menu.getItem(0).getTitle().toString());
        ((RoboMenuItem) menu.getItem(0)).click();
        Intent guide = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("http://www.portal.example/guide/award", guide.getStringExtra("url"));
    }
}
