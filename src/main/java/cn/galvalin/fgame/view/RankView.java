/*
 * Combines the DiamondDuiBaView callback with progress toggling, and takes a rank banner plus rank
 * responses through separate initial, load-more and refresh calls.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.RankBannerResponse;
import cn.galvalin.fgame.model.response.RankResponse;

/**
 * A view to show the rank status.
 */
public interface RankView extends DiamondDuiBaView, ProgressToggleView  {

    void showRankBanner(RankBannerResponse rankBannerResponse);

    void showRank(RankResponse response);

    void showRankMore(RankResponse response);

    void showRankRefresh(RankResponse response);
}
