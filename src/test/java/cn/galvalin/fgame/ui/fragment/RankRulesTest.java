/*
 * Tests rules of the Rank tab that sit beside the list data. One is how the banner slider routes a
 * tapped banner by its guessingTypeId. The other is how the sub-tab calls keep both tab rows in
 * step and ignore a reply for a tab that is no longer current. Both tests reuse RankTabTest's
 * helpers to open the tab and to close the month dialog, which can appear on its own.
 */
package cn.galvalin.fgame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.Banner;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.model.response.RankResponse;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.activity.game.IndexGameOrderActivity;
import cn.galvalin.fgame.ui.activity.rank.DiamondRankActivity;
import cn.galvalin.fgame.ui.activity.user.GiftShopActivity;
import cn.galvalin.fgame.ui.widget.ImageSlider;

import org.junit.Test;

import java.util.Collections;

/**
 * Rules of the Rank tab: the banners from the stand-in and what a banner opens by its type; the
 * sub-tabs switching both tab rows together and dropping a reply for a tab already left.
 */
public class RankRulesTest extends AppTest {

    /**
     * Builds a banner with only the fields the routing reads in these cases: type, target URL and
     * entity id.
     */
    private static Banner banner(int type, String url, long entityId) {
        Banner banner = new Banner();
        banner.guessingTypeId = type;
        banner.targetUrl = url;
        banner.entityId = entityId;
        return banner;
    }

    /**
     * Calls the slider's click handler directly with a throwaway view tagged with the banner, so
     * routing is tested apart from which banners the server sent.
     */
    private static Intent tap(ImageSlider slider, Banner banner) {
        View item = new View(slider.getContext());
        item.setTag(banner);
        slider.onClick(item);
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Host.await("a page to open", () -> (next[0] = Host.nextStarted()) != null);
        return next[0];
    }

    @Test
    public void bannersFromTheStandInOpenByType() {
        Host.storeSession("tok-10001");
        RankFragment rank = RankTabTest.openRankTab();
        RankTabTest.closeMonthDialog(rank);
        ImageSlider slider = (ImageSlider) RankTabTest.header(rank, 0).findViewById(R.id.banner_slider);
        // Four banners come from the server's data for this session.
        assertEquals(4, slider.getItemCount());

        // Type 0 opens WebViewActivity with the target URL passed unchanged.
        Intent web = tap(slider, banner(0, server.baseUrl() + "share/invite?page=activity", 0));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "share/invite?page=activity", web.getStringExtra("url"));

        // Type 1 opens the order screen for the game whose id is the banner's entityId, 101 here.
        Intent game = tap(slider, banner(1, "", 101));
        assertEquals(IndexGameOrderActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(101, ((Game) game.getSerializableExtra("game")).id);

        // Type 100 ignores targetUrl and opens the gift shop at a fixed path under the server's
        // base URL.
        Intent shop = tap(slider, banner(100, "", 0));
        assertEquals(GiftShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(server.baseUrl() + "duiba/mall.html", shop.getStringExtra("url"));

        Intent diamondRank = tap(slider, banner(101, "", 0));
        assertEquals(DiamondRankActivity.class.getName(), diamondRank.getComponent().getClassName());

        // a web banner without an address opens nothing
        View item = new View(slider.getContext());
        item.setTag(banner(0, "", 0));
        slider.onClick(item);
        // Idling first lets any start be recorded before asserting that none happened.
        Host.idle();
        assertNull(Host.nextStarted());
    }

    @Test
    public void subTabsSwitchBothRowsAndDropRepliesForATabLeft() {
        Host.storeSession("tok-10001");
        RankFragment rank = RankTabTest.openRankTab();
        RankTabTest.closeMonthDialog(rank);

        rank.onFriendsRankClick();
        // Three rows match the friends list the server returns for this user.
        Host.await("the friends rank", () -> RankTabTest.rows(rank) == 3);
        assertEquals(R.id.friend_rank, rank.mRankGroup.getCheckedRadioButtonId());
        android.widget.RadioGroup bannerTabs = (android.widget.RadioGroup) RankTabTest.header(rank, 0).findViewById(R.id.rank_group);
        assertEquals(R.id.friend_rank, bannerTabs.getCheckedRadioButtonId());

        // a late city reply while the friends tab is current changes nothing
        RankResponse late = new RankResponse();
        late.setRankings(Collections.singletonList(new RankUser()));
        // showRankMore gets a one-row reply directly; with the friends tab current it must leave
        // the three rows as they are.
        rank.showRankMore(late);
        assertEquals(3, RankTabTest.rows(rank));

        rank.onGlobalRankClick();
        // Six rows is the global list size seen on first open, so reaching it again shows that the
        // global list reloaded.
        Host.await("the global rank again", () -> RankTabTest.rows(rank) == 6);
        assertEquals(R.id.global_rank, rank.mRankGroup.getCheckedRadioButtonId());
        assertEquals(R.id.global_rank, bannerTabs.getCheckedRadioButtonId());
        assertTrue(rank.mRootTabGlobalRank.isChecked());
    }
}
