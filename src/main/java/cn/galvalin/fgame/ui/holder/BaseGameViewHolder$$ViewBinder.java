/*
 * Looks up the base game row's views in source and assigns them to the holder; unbind sets each to
 * null so the holder drops its view references.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class BaseGameViewHolder$$ViewBinder<T extends BaseGameViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.guess_order_status, "field 'ivOrderStatus'"), R.id.guess_order_status, "field 'ivOrderStatus'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.game_title, "field 'tvTitle'"), R.id.game_title, "field 'tvTitle'");
        // The total-diamond view is optional: findOptionalView yields null when the layout lacks
        // it, and the holder checks for that null before writing.
        target.tvTotalDiamond = finder.castView((View) finder.findOptionalView(source, R.id.guess_total_diamond, null), R.id.guess_total_diamond, "field 'tvTotalDiamond'");
    }

    @Override
    public void unbind(T target) {
        target.ivOrderStatus = null;
        target.tvTitle = null;
        target.tvTotalDiamond = null;
    }
}
