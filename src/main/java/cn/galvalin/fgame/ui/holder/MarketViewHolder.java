/*
 * Shows one market index row. Unlike the other holders it extends no holder class, so it keeps
 * itemView itself and calls ButterKnife.bind in its constructor. bindIndex then copies the index's
 * preformatted texts into the views and colours the whole row's background by the raw change
 * value.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.util.ScoreStyles;
import cn.galvalin.fgame.util.TextViews;

public class MarketViewHolder {

    @Bind(R.id.market_name) TextView tvName;
    @Bind(R.id.market_change) TextView tvChange;
    @Bind(R.id.market_change_percent) TextView tvChangePercent;
    @Bind(R.id.market_index) TextView tvIndex;

    View itemView;

    public MarketViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindIndex(Index index) {

        TextViews.setText(tvName, index.getStockname());
        TextViews.setText(tvIndex, index.getLastpxText());
        TextViews.setText(tvChange, index.getPxchgText());
        TextViews.setText(tvChangePercent, index.getPxchgratioText());
        ScoreStyles.applyColorBackground(itemView, index.getPxchg());
    }
}
