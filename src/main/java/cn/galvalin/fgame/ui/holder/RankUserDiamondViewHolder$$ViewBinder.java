/*
 * Adds the diamond count view to the base rank-user binder: bind runs the base lookups first and
 * then sets mTvDiamondCount from the diamond_count id, while unbind clears the base fields and
 * then this one.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class RankUserDiamondViewHolder$$ViewBinder<T extends RankUserDiamondViewHolder> extends BaseRankUserViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.diamond_count, "field 'mTvDiamondCount'");
        target.mTvDiamondCount = finder.castView(view, R.id.diamond_count, "field 'mTvDiamondCount'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mTvDiamondCount = null;
    }
}
