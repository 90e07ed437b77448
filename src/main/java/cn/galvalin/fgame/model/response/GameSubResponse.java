/*
 * Carries the list of MainGame entries for the opening up/down or range-guess screen, together
 * with three help strings for text, image and a help address.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.MainGame;

import java.util.List;

/**
 * 获取开盘涨跌或区间竞猜详情
 */
public class GameSubResponse extends HttpResponse {

    /**
     * 所有比赛
     */
    private List<MainGame> guessings;
    /***
     * 文字帮助
     */
    private String helpInfo;
    /**
     * 图片帮助
     */
    private String typeImage;
    /**
     * 帮助地址
     */
    private String helpUrl;

    public List<MainGame> getGuessings() {
        return guessings;
    }

    public void setGuessings(List<MainGame> guessings) {
        this.guessings = guessings;
    }

    /**
     * helpInfo, typeImage and helpUrl are set independently, so any one of them may be null while
     * the others hold values.
     */
    public String getHelpInfo() {
        return helpInfo;
    }

    public void setHelpInfo(String helpInfo) {
        this.helpInfo = helpInfo;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }
}
