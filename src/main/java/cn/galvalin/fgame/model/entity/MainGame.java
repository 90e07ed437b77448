/*
 * Extends Game with up and down diamond totals, a hot AreaOption, a user count, a sub-type and a
 * URL. Each is a public field with a matching getter and setter.
 */
package cn.galvalin.fgame.model.entity;

public class MainGame extends Game {

    private static final long serialVersionUID = 1L;

    /**
     * The up and down totals are separate long counters, one for each side.
     */
    public long seeUpDiamond;
    public long seeDownDiamond;
    /**
     * hotArea defaults to null, and getHotArea returns it as stored with no fallback.
     */
    public AreaOption hotArea;
    public long userNum;
    public int subType;

    /**
     * url has no default, so getUrl returns null until it is assigned.
     */
    public String url;

    public long getSeeDownDiamond() {
        return seeDownDiamond;
    }

    public void setSeeDownDiamond(long seeDownDiamond) {
        this.seeDownDiamond = seeDownDiamond;
    }

    public long getSeeUpDiamond() {
        return seeUpDiamond;
    }

    public void setSeeUpDiamond(long seeUpDiamond) {
        this.seeUpDiamond = seeUpDiamond;
    }

    public AreaOption getHotArea() {
        return hotArea;
    }

    public void setHotArea(AreaOption hotArea) {
        this.hotArea = hotArea;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getUserNum() {
        return userNum;
    }

    public void setUserNum(long userNum) {
        this.userNum = userNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
