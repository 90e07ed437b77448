/*
 * Extends the base rank-user binder with the cup count view: bind lets the base bind its views
 * first and then sets mTvCupCount, while unbind clears the base fields before this one.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class RankUserCupViewHolder$$ViewBinder<T extends RankUserCupViewHolder> extends BaseRankUserViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.cup_count_tv, "field 'mTvCupCount'");
        target.mTvCupCount = finder.castView(view, R.id.cup_count_tv, "field 'mTvCupCount'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mTvCupCount = null;
    }
}
