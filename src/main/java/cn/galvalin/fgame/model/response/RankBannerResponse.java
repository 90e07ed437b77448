/*
 * Carries the banner ads list for the ranking page together with two system-wide totals and a
 * title string, each with a plain getter and setter.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.Banner;

import java.util.List;

/**
 * 获取轮播广告
 * 排行榜广告
 */
public class RankBannerResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    /**
     * The totals are long, so large counts fit without int overflow, and both read as 0 when not
     * set.
     */
    private long systemUserTotal;
    private long systemDiamondTotal;
    /**
     * rankTitle is a plain String and is null when not set.
     */
    private String rankTitle;

    private List<Banner> ads;

    public List<Banner> getAds() {
        return ads;
    }

    public void setAds(List<Banner> ads) {
        this.ads = ads;
    }

    public long getSystemDiamondTotal() {
        return systemDiamondTotal;
    }

    public void setSystemDiamondTotal(long systemDiamondTotal) {
        this.systemDiamondTotal = systemDiamondTotal;
    }

    public long getSystemUserTotal() {
        return systemUserTotal;
    }

    public void setSystemUserTotal(long systemUserTotal) {
        this.systemUserTotal = systemUserTotal;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }
}
