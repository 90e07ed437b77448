/*
 * Holds a user's push notification settings as five int flags. Four cover game starts and one
 * covers reaching 50 points. Each flag has a getter and setter.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 用户个推推送设置
 */
public class PushPrefrence implements IEntity {

    /**
     * Serialized instances stay compatible only while this fixed serialVersionUID is unchanged.
     * Altering it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -3535425043923074196L;

    /**
     * 游戏1开始
     */
    public int game1Start;
    /**
     * 游戏2开始
     */
    public int game2Start;
    /**
     * 游戏3开始
     */
    public int game3Start;
    /**
     * 游戏4开始
     */
    public int game4Start;
    /**
     * 达到50点
     */
    public int dk50;

    /**
     * The empty no-argument constructor leaves every flag at 0.
     */
    public PushPrefrence() {
    }

    public int getGame1Start() {
        return game1Start;
    }

    public void setGame1Start(int game1Start) {
        this.game1Start = game1Start;
    }

    public int getGame2Start() {
        return game2Start;
    }

    public void setGame2Start(int game2Start) {
        this.game2Start = game2Start;
    }

    public int getGame3Start() {
        return game3Start;
    }

    public void setGame3Start(int game3Start) {
        this.game3Start = game3Start;
    }

    public int getGame4Start() {
        return game4Start;
    }

    public void setGame4Start(int game4Start) {
        this.game4Start = game4Start;
    }

    public int getDk50() {
        return dk50;
    }

    public void setDk50(int dk50) {
        this.dk50 = dk50;
    }
}
