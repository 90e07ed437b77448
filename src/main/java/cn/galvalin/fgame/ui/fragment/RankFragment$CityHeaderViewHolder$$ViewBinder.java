/*
 * Binds CityHeaderViewHolder's city text on top of the base header bindings, calling the
 * superclass first in both bind and unbind so the base fields are handled along with tvCity.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.holder.BaseRankHeaderViewHolder$$ViewBinder;

public class RankFragment$CityHeaderViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.fragment.RankFragment.CityHeaderViewHolder> extends BaseRankHeaderViewHolder$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // A missing id, or a view that is not a TextView, fails here after the base bindings have
        // already run.
        target.tvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city, "field 'tvCity'"), R.id.city, "field 'tvCity'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvCity = null;
    }
}
