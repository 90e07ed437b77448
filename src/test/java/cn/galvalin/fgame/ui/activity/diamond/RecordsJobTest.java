/*
 * Runs the cup-record, diamond-record and earn-diamonds screens for a stored session against the
 * server. `recycler` finds the screen's list, `records` reads that list's adapter data, and
 * `shown` looks for a text in a toast or in a window view. The paging tests call onLoadMore and
 * wait for record or request counts. The earn-diamonds test clicks three rows and checks each
 * started intent. The @After hook clears the current game, which GameDisplayUtil holds statically,
 * so it does not leak into the next test.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.CupRecord;
import cn.galvalin.fgame.model.entity.DiamondRecord;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.ui.activity.game.IndexGameOrderActivity;
import cn.galvalin.fgame.ui.activity.user.CouponExchangeActivity;
import cn.galvalin.fgame.ui.activity.user.InviteFriendActivity;
import cn.galvalin.fgame.ui.base.BaseRecyclerAdapter;
import cn.galvalin.fgame.util.GameDisplayUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Cup records and diamond records (paged lists), and earn diamonds: the current game, the invite
 * page and the coupon screen.
 */
public class RecordsJobTest extends AppTest {

    @After
    public void noCurrentGame() {
        GameDisplayUtil.setCurrentGame(null);
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if the
     * tree has none.
     */
    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The records shown (the load-more placeholder left out). */
    static List<Object> records(Activity activity) {
        // Returns an empty list while the list or its adapter is missing, so awaits on the size
        // simply keep polling.
        List<Object> out = new ArrayList<>();
        RecyclerView rv = recycler(activity.getWindow().getDecorView());
        if (rv != null && rv.getAdapter() != null) {
            for (Object item : ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData()) {
                if (item != null) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    /**
     * Counts recorded requests whose path ends with the given path; this shows how many pages were
     * asked for.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.endsWith(path)).count();
    }

    /** A message the app shows (a toast or ToastUtil's toast window). */
    public static boolean shown(String text) {
        // String.valueOf turns a missing toast into the text "null" instead of failing on a null
        // value.
        if (text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))) {
            return true;
        }
        // A message added as a view to the window manager is found here even though no Toast was
        // made.
        ShadowWindowManagerImpl windows = Shadow.extract(Host.app().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cupRecordsPaged() {
        Host.storeSession("tok-10001");
        CupRecordActivity activity = Host.launch(CupRecordActivity.class);
        // The first page holds five records.
        Host.await("the first page", () -> records(activity).size() == 5);
        assertEquals("指数竞猜猜中", ((CupRecord) records(activity).get(0)).title);

        activity.onLoadMore();
        // The second page adds two records, for seven in all.
        Host.await("the second page", () -> records(activity).size() == 7);
        assertEquals(1, ((CupRecord) records(activity).get(6)).earnCup);
    }

    @Test
    public void diamondRecordsPagedAndPagingStopsAtAnEmptyPage() {
        Host.storeSession("tok-10001");
        DiamondRecordActivity activity = Host.launch(DiamondRecordActivity.class);
        Host.await("the first page", () -> records(activity).size() == 5);
        // earnDiamond can be negative: the second record is -200.
        assertEquals(-200, ((DiamondRecord) records(activity).get(1)).earnDiamond);

        activity.onLoadMore();
        // Page two adds a single record, for six in all.
        Host.await("the second page", () -> records(activity).size() == 6);
        activity.onLoadMore();
        // An empty page adds no records, so the third page is awaited by its request count
        // instead.
        Host.await("the empty third page", () -> count("api/ou/user/v1/getDiamondRecord") == 3);
        Host.idle();
        // Once a page has come back empty, onLoadMore must not send a fourth request; the idle
        // gives any such request time to be recorded.
        activity.onLoadMore();
        Host.idle();
        // no more pages asked for once one came back empty
        assertEquals(3, count("api/ou/user/v1/getDiamondRecord"));
        assertEquals(6, records(activity).size());
    }

    @Test
    public void earnDiamondsRowsOpenGameInviteAndCoupon() throws Exception {
        Host.storeSession("tok-10001");
        DiamondGivingActivity activity = Host.launch(DiamondGivingActivity.class);
        View root = activity.getWindow().getDecorView();
        // Drains intents started while the screen opened, so later nextStarted calls see only the
        // intents from the clicks.
        while (Host.nextStarted() != null) {
            // nothing else
        }

        // no current game yet: try later
        GameDisplayUtil.setCurrentGame(null);
        // With no current game, the click only shows the click_later message.
        Host.click(root, R.id.index_forecast_siv);
        assertTrue(shown(activity.getString(R.string.click_later)));
        MainGame game = new MainGame();
        // A game of guessingTypeId 1 makes the row open IndexGameOrderActivity, passing this game
        // with id 101 in the "game" extra.
        game.guessingTypeId = 1;
        game.id = 101;
        GameDisplayUtil.setCurrentGame(game);
        // The 600 ms pause puts time between this tap and the first one on the same row; the same
        // pause comes before each later tap.
        Thread.sleep(600);
        Host.click(root, R.id.index_forecast_siv);
        Intent opened = Host.nextStarted();
        assertEquals(IndexGameOrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, ((Game) opened.getSerializableExtra("game")).id);

        Thread.sleep(600);
        Host.click(root, R.id.invite_friends_siv);
        Intent[] invite = new Intent[1];
        // The invite page starts some time after the click returns, so it is polled for, and the
        // array carries the intent out of the lambda.
        Host.await("the invite page", () -> (invite[0] = Host.nextStarted()) != null);
        assertEquals(InviteFriendActivity.class.getName(), invite[0].getComponent().getClassName());
        // The url is the server's base url plus the invite path with uid 10001.
        assertEquals(server.baseUrl() + "share/invite?uid=10001", invite[0].getStringExtra("url"));

        Thread.sleep(600);
        Host.click(root, R.id.coupon_exchange_siv);
        assertEquals(CouponExchangeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The three taps started nothing beyond the coupon screen.
        assertNull(Host.nextStarted());
    }
}
