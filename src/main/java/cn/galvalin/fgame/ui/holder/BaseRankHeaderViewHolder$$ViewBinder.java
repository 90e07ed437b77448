/*
 * Assigns the update-time text view of a rank header from source and sets it back to null on
 * unbind; the lookup is required, so a layout without update_at throws.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class BaseRankHeaderViewHolder$$ViewBinder<T extends BaseRankHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvUpdateAt = finder.castView((View) finder.findRequiredView(source, R.id.update_at, "field 'tvUpdateAt'"), R.id.update_at, "field 'tvUpdateAt'");
    }

    @Override
    public void unbind(T target) {
        target.tvUpdateAt = null;
    }
}
