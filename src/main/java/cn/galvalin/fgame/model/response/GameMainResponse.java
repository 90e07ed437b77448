/*
 * Gathers what the main game menu shows: a list of message strings, index trend entries, grouped
 * guessing games and a page refresh time. Each of these sits behind a plain getter and setter.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.GameGroup;
import cn.galvalin.fgame.model.entity.Index;

import java.util.List;

/**
 * 获取主菜单游戏数据
 */
public class GameMainResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;

    /**
     * msgs is a plain list of strings with no wrapper type; like the other lists here, it is null
     * when not set.
     */
    private List<String> msgs;

    /**
     * 大盘走势
     */
    private List<Index> indexTypes;

    private List<GameGroup> guessingLists;

    /**
     * 页面刷新时间
     */
    private int refeshTime;

    public List<String> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<String> msgs) {
        this.msgs = msgs;
    }

    public List<Index> getIndexTypes() {
        return indexTypes;
    }

    public void setIndexTypes(List<Index> indexTypes) {
        this.indexTypes = indexTypes;
    }

    public List<GameGroup> getGuessingLists() {
        return guessingLists;
    }

    public void setGuessingLists(List<GameGroup> guessingLists) {
        this.guessingLists = guessingLists;
    }

    /**
     * refeshTime is a primitive int, so a missing value reads as 0 rather than null.
     */
    public int getRefeshTime() {
        return refeshTime;
    }

    public void setRefeshTime(int refeshTime) {
        this.refeshTime = refeshTime;
    }
}
