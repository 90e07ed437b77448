package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.RankGlobalResponse;

/**
 * The view shows global rank list.
 */
public interface RankGlobalView extends ProgressToggleView {

    /**
     * RankGlobalPresenter calls this on the first load and on valid refreshes.
     */
    void showRankGlobal(RankGlobalResponse response);
}
