/*
 * Binds the banner header's views to RankHeaderViewHolder: the image slider, the player and
 * diamond counts, the month text, the rank radio group and its three tabs. The month text and each
 * tab also get a click listener built from this binder and the holder, and their description
 * strings name the holder's onMonthRankTextClick, onGlobalRankClick, onCityRankClick and
 * onFriendsRankClick. unbind nulls all eight fields set in bind.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.ImageSlider;

public class RankFragment$RankHeaderViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.fragment.RankFragment.RankHeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageSlider = (ImageSlider) finder.castView((View) finder.findRequiredView(source, R.id.banner_slider, "field 'imageSlider'"), R.id.banner_slider, "field 'imageSlider'");
        target.tvPlayerCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_count, "field 'tvPlayerCount'"), R.id.player_count, "field 'tvPlayerCount'");
        target.tvDiamondCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diamond_count, "field 'tvDiamondCount'"), R.id.diamond_count, "field 'tvDiamondCount'");
        // The view local is reused for each clickable view, so each cast and listener must come
        // right after its own lookup.
        View view = (View) finder.findRequiredView(source, R.id.rank_month_tv, "field 'tvRankMonth' and method 'onMonthRankTextClick'");
        target.tvRankMonth = (TextView) finder.castView(view, R.id.rank_month_tv, "field 'tvRankMonth'");
        ((View) view).setOnClickListener(new MonthRankHeaderClickListener(this, target));
        // These ids match the ones bound on the fragment's pinned bar, but here they are looked up
        // in the header's own view, so they resolve to a second, separate set of tabs.
        view = (View) finder.findRequiredView(source, R.id.global_rank, "field 'tabGlobalRank' and method 'onGlobalRankClick'");
        target.tabGlobalRank = (RadioButton) finder.castView(view, R.id.global_rank, "field 'tabGlobalRank'");
        ((View) view).setOnClickListener(new GlobalRankHeaderClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.city_rank, "field 'tabCityRank' and method 'onCityRankClick'");
        target.tabCityRank = (RadioButton) finder.castView(view, R.id.city_rank, "field 'tabCityRank'");
        ((View) view).setOnClickListener(new CityRankClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.friend_rank, "field 'tabFriendRank' and method 'onFriendsRankClick'");
        target.tabFriendRank = (RadioButton) finder.castView(view, R.id.friend_rank, "field 'tabFriendRank'");
        ((View) view).setOnClickListener(new FriendsRankClickListener2(this, target));
        // The group is looked up after its child tabs; the order has no effect on lookup because
        // each id is found on its own in source.
        target.tabGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rank_group, "field 'tabGroup'"), R.id.rank_group, "field 'tabGroup'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind sets; the click listeners stay attached to the
        // views.
        target.imageSlider = null;
        target.tvPlayerCount = null;
        target.tvDiamondCount = null;
        target.tvRankMonth = null;
        target.tabGlobalRank = null;
        target.tabCityRank = null;
        target.tabFriendRank = null;
        target.tabGroup = null;
    }
}
