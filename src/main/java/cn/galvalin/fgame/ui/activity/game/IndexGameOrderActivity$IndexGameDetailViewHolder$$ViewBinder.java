/*
 * Connects the views of the order page's header to the fields and click handlers of
 * IndexGameDetailViewHolder, and releases those fields again. bind looks up each required view by
 * id in source, casts it to the field's type and stores it in target. The submit and detail views
 * also get click listeners that call back into the holder, and the six digit views are gathered
 * into one list. unbind clears every field that bind set.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class IndexGameOrderActivity$IndexGameDetailViewHolder$$ViewBinder<T extends IndexGameOrderActivity.IndexGameDetailViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
            Object source) {
        View view;
        // mLayoutMarket is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.market_bg, "field 'mLayoutMarket'");
        target.mLayoutMarket = view;
        view = finder.findRequiredView(source, R.id.index, "field 'mTvIndex'");
        target.mTvIndex = finder.castView(view, R.id.index, "field 'mTvIndex'");
        view = finder.findRequiredView(source, R.id.index_change, "field 'mTvChange'");
        target.mTvChange = finder.castView(view, R.id.index_change, "field 'mTvChange'");
        view = finder.findRequiredView(source, R.id.index_change_percent, "field 'mTvChangePercent'");
        target.mTvChangePercent = finder.castView(view, R.id.index_change_percent, "field 'mTvChangePercent'");
        view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
        target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
        view = finder.findRequiredView(source, R.id.order_count, "field 'mEdtInput'");
        target.mEdtInput = finder.castView(view, R.id.order_count, "field 'mEdtInput'");
        // The description names both the field and the method because this one view backs both,
        // and the same view reference is reused for the listener below.
        view = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
        target.mBtnSubmit = finder.castView(view, R.id.submit, "field 'mBtnSubmit'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap does not call onSubmitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = finder.findRequiredView(source, R.id.current_forecast, "field 'mTvCurrentForecast'");
        target.mTvCurrentForecast = finder.castView(view, R.id.current_forecast, "field 'mTvCurrentForecast'");
        // The detail view has no field, only a click handler, so it is looked up but never stored.
        view = finder.findRequiredView(source, R.id.detail, "method 'onDetailClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDetailClick();
            }
        });
        // The order of the ids fixes the list order, with index_digit_1 at position 0. showDigits
        // and highlightDigit rely on that left-to-right order.
        target.mTvDigits = finder.listOf(
            finder.<TextView>findRequiredView(source, R.id.index_digit_1, "field 'mTvDigits'"),
            finder.<TextView>findRequiredView(source, R.id.index_digit_2, "field 'mTvDigits'"),
            finder.<TextView>findRequiredView(source, R.id.index_digit_3, "field 'mTvDigits'"),
            finder.<TextView>findRequiredView(source, R.id.index_digit_4, "field 'mTvDigits'"),
            finder.<TextView>findRequiredView(source, R.id.index_digit_5, "field 'mTvDigits'"),
            finder.<TextView>findRequiredView(source, R.id.index_digit_6, "field 'mTvDigits'")
        );
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.mLayoutMarket = null;
        target.mTvIndex = null;
        target.mTvChange = null;
        target.mTvChangePercent = null;
        target.mTvDeadline = null;
        target.mEdtInput = null;
        target.mBtnSubmit = null;
        target.mTvCurrentForecast = null;
        target.mTvDigits = null;
    }
}
