/*
 * Connects the profile header layout to MineHeaderViewHolder by setting six view fields and
 * attaching click listeners built from this binder and the target. The description strings pair
 * the avatar and nickname with onUserClick, and the edit button, cup layout and friend layout with
 * onEditClick, onCupClick and onFriendClick. Those three views are bound only for clicks and kept
 * in no field.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class MineHeaderViewHolder$$ViewBinder<T extends MineHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'mAvatar' and method 'onUserClick'");
        target.mAvatar = finder.castView(view, R.id.avatar_sdv, "field 'mAvatar'");
        view.setOnClickListener(new MineHeaderAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.nickname_tv, "field 'mTvNickname' and method 'onUserClick'");
        target.mTvNickname = finder.castView(view, R.id.nickname_tv, "field 'mTvNickname'");
        view.setOnClickListener(new MineHeaderUserInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cup_count_tv, "field 'mTvCupNum'");
        target.mTvCupNum = finder.castView(view, R.id.cup_count_tv, "field 'mTvCupNum'");
        view = finder.findRequiredView(source, R.id.friend_tv, "field 'mTvFriendNum'");
        target.mTvFriendNum = finder.castView(view, R.id.friend_tv, "field 'mTvFriendNum'");
        view = finder.findRequiredView(source, R.id.friend_invite_tip, "field 'mTvInvite'");
        target.mTvInvite = finder.castView(view, R.id.friend_invite_tip, "field 'mTvInvite'");
        // mTipView is kept as a plain View, so no cast is applied.
        view = finder.findRequiredView(source, R.id.tip, "field 'mTipView'");
        target.mTipView = view;
        view = finder.findRequiredView(source, R.id.edit_btn, "method 'onEditClick'");
        view.setOnClickListener(new MineHeaderEditClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cup_layout, "method 'onCupClick'");
        view.setOnClickListener(new MineHeaderCupClickListener(this, target));
        view = finder.findRequiredView(source, R.id.friend_layout, "method 'onFriendClick'");
        view.setOnClickListener(new MineHeaderFriendClickListener(this, target));
    }

    /**
     * Only the six fields are cleared; the click listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.mAvatar = null;
        target.mTvNickname = null;
        target.mTvCupNum = null;
        target.mTvFriendNum = null;
        target.mTvInvite = null;
        target.mTipView = null;
    }
}
