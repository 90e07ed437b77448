/*
 * Holds a daily sign-in gift, its diamond count and prize title, as public fields with getters and
 * setters.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 每日签到赠送礼物
 */
public class SignInResult implements IEntity {
    /**
     * Serialized compatibility depends on this fixed serialVersionUID staying the same.
     */
    private static final long serialVersionUID = -712275077997036631L;

    /**
     * 赠送礼物的数量
     */
    public int diamond;
    /**
     * 礼物的标题
     */
    public String prizeTitle;

    public String getPrizeTitle() {
        return prizeTitle;
    }

    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}
