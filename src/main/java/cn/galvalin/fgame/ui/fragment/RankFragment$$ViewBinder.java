/*
 * Connects RankFragment's pinned tab bar views to its fields and wires click listeners on the
 * month text and the three rank tabs. bind looks up each view by id in source, casts it and stores
 * it on target, then attaches a listener object built from this binder and target. unbind nulls
 * the same six fields so the fragment keeps no references to those views.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class RankFragment$$ViewBinder<T extends cn.galvalin.fgame.ui.fragment.RankFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRankGroup = finder.castView((View) finder.findRequiredView(source, R.id.header_rank_group, "field 'mRankGroup'"), R.id.header_rank_group, "field 'mRankGroup'");
        target.mRootHeaderRankLayout = (View) finder.findRequiredView(source, R.id.root_header_rank_view, "field 'mRootHeaderRankLayout'");
        // The description names both the field and the click method; findRequiredView puts it in
        // the exception it throws when the id is absent from source, so a layout lacking any of
        // these ids fails here at bind time.
        View view = (View) finder.findRequiredView(source, R.id.rank_month_tv, "field 'mTvRankMonth' and method 'onMonthRankTextClick'");
        target.mTvRankMonth = (TextView) finder.castView(view, R.id.rank_month_tv, "field 'mTvRankMonth'");
        ((View) view).setOnClickListener(new MonthRankClickListener(this, target));
        // The one view local is reused for each clickable view, so each cast and
        // setOnClickListener must follow its own findRequiredView.
        view = (View) finder.findRequiredView(source, R.id.global_rank, "field 'mRootTabGlobalRank' and method 'onGlobalRankClick'");
        target.mRootTabGlobalRank = (RadioButton) finder.castView(view, R.id.global_rank, "field 'mRootTabGlobalRank'");
        ((View) view).setOnClickListener(new GlobalRankClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.city_rank, "field 'mRootTabCityRank' and method 'onCityRankClick'");
        target.mRootTabCityRank = (RadioButton) finder.castView(view, R.id.city_rank, "field 'mRootTabCityRank'");
        ((View) view).setOnClickListener(new CityRankClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.friend_rank, "field 'mRootTabFriendRank' and method 'onFriendsRankClick'");
        target.mRootTabFriendRank = (RadioButton) finder.castView(view, R.id.friend_rank, "field 'mRootTabFriendRank'");
        ((View) view).setOnClickListener(new FriendsRankClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the six fields set in bind; the click listeners are not removed and stay
        // on the views themselves.
        target.mRankGroup = null;
        target.mRootHeaderRankLayout = null;
        target.mTvRankMonth = null;
        target.mRootTabGlobalRank = null;
        target.mRootTabCityRank = null;
        target.mRootTabFriendRank = null;
    }
}
