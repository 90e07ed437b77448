package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.TradeDetail;

/**
 * A view for detail of an trade.
 */
public interface TradeDetailView extends ProgressToggleView {
    /**
     * Receives the trade detail entity rather than the raw response.
     */
    void showTradeDetail(TradeDetail tradeDetail);
}
