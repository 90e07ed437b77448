/*
 * Binds the profile header fields of UserActivity.UserDetailViewHolder to views in the header
 * layout through ButterKnife's Finder. It also routes debounced clicks from three views to
 * onHistoryMonthRecordClick. Those three views are the month cup text, the history record text and
 * the month detail layout. unbind nulls the eight bound fields and leaves the click listeners on
 * the views.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class UserActivity$UserDetailViewHolder$$ViewBinder<T extends UserActivity.UserDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field lookup fails with the quoted description if the header layout lacks that id,
        // and the cast then checks the view's type.
        target.mSdvAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar_sdv, "field 'mSdvAvatar'"), R.id.avatar_sdv, "field 'mSdvAvatar'");
        target.mIvGender = finder.castView(finder.findRequiredView(source, R.id.gender_iv, "field 'mIvGender'"), R.id.gender_iv, "field 'mIvGender'");
        target.mTvNickname = finder.castView(finder.findRequiredView(source, R.id.nickname_tv, "field 'mTvNickname'"), R.id.nickname_tv, "field 'mTvNickname'");
        target.mTvAddress = finder.castView(finder.findRequiredView(source, R.id.address_tv, "field 'mTvAddress'"), R.id.address_tv, "field 'mTvAddress'");
        target.mTvTotalDiamonds = finder.castView(finder.findRequiredView(source, R.id.total_diamonds_tv, "field 'mTvTotalDiamonds'"), R.id.total_diamonds_tv, "field 'mTvTotalDiamonds'");
        target.mTvWeeklyDiamondEarn = finder.castView(finder.findRequiredView(source, R.id.weekly_diamond_earn_tv, "field 'mTvWeeklyDiamondEarn'"), R.id.weekly_diamond_earn_tv, "field 'mTvWeeklyDiamondEarn'");
        target.mTvMonthRank = finder.castView(finder.findRequiredView(source, R.id.month_rank_tv, "field 'mTvMonthRank'"), R.id.month_rank_tv, "field 'mTvMonthRank'");
        // The month cup view is both stored in a field and made clickable, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.month_cup_tv, "field 'mTvMonthCup' and method 'onHistoryMonthRecordClick'");
        target.mTvMonthCup = finder.castView(view, R.id.month_cup_tv, "field 'mTvMonthCup'");
        // The debouncing listener drops rapid repeat clicks before the month record screen is
        // opened.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onHistoryMonthRecordClick();
            }
        });
        // The history record view is bound only for its click and has no field.
        view = finder.findRequiredView(source, R.id.history_record_tv, "method 'onHistoryMonthRecordClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onHistoryMonthRecordClick();
            }
        });
        // The whole month detail layout forwards to the same handler, so a tap anywhere in it
        // opens the month records.
        view = finder.findRequiredView(source, R.id.month_detail_layout, "method 'onHistoryMonthRecordClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onHistoryMonthRecordClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The listeners keep their reference to the holder until
        // the views themselves go away.
        target.mSdvAvatar = null;
        target.mIvGender = null;
        target.mTvNickname = null;
        target.mTvAddress = null;
        target.mTvTotalDiamonds = null;
        target.mTvWeeklyDiamondEarn = null;
        target.mTvMonthRank = null;
        target.mTvMonthCup = null;
    }
}
