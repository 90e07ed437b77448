/*
 * Binds the four text views of a MarketViewHolder: the market name, change, change percent and
 * index ids go to tvName, tvChange, tvChangePercent and tvIndex. It extends no other binder, so
 * bind and unbind touch only these fields.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class MarketViewHolder$$ViewBinder<T extends MarketViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.market_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.market_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.market_change, "field 'tvChange'");
        target.tvChange = finder.castView(view, R.id.market_change, "field 'tvChange'");
        view = finder.findRequiredView(source, R.id.market_change_percent, "field 'tvChangePercent'");
        target.tvChangePercent = finder.castView(view, R.id.market_change_percent, "field 'tvChangePercent'");
        view = finder.findRequiredView(source, R.id.market_index, "field 'tvIndex'");
        target.tvIndex = finder.castView(view, R.id.market_index, "field 'tvIndex'");
    }

    /**
     * bindIndex needs these fields, so it must not be called after unbind until bind runs again.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvChange = null;
        target.tvChangePercent = null;
        target.tvIndex = null;
    }
}
