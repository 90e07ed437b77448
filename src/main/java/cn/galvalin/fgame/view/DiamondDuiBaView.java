/*
 * Standalone contract with one callback taking a DiamondDuiBaResponse; RankView extends it.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.DiamondDuiBaResponse;

public interface DiamondDuiBaView {
    void showDuiBa(DiamondDuiBaResponse response);
}
