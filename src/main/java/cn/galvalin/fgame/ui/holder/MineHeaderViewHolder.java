/*
 * Header of the user's own profile page. bindUser stores the user and fills the avatar, nickname,
 * cup count and friend count, plus two visibility hints. Each click handler takes the activity on
 * top of ActivityStack as its context and opens a screen; all but the edit button also log an
 * analytics event. onUserClick reads the user field, so bindUser must run before the avatar or
 * nickname is tapped.
 */
package cn.galvalin.fgame.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.diamond.CupRecordActivity;
import cn.galvalin.fgame.ui.activity.friend.FriendsActivity;
import cn.galvalin.fgame.ui.activity.user.account.EditInfoActivity;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.UnreadCounter;
import cn.galvalin.fgame.util.analytics.EventTracker;

import com.facebook.drawee.view.SimpleDraweeView;

public class MineHeaderViewHolder extends BaseViewHolder {

    @Bind(R.id.avatar_sdv) SimpleDraweeView mAvatar;
    @Bind(R.id.nickname_tv) TextView mTvNickname;
    @Bind(R.id.cup_count_tv) TextView mTvCupNum;
    @Bind(R.id.friend_tv) TextView mTvFriendNum;
    @Bind(R.id.friend_invite_tip) TextView mTvInvite;
    @Bind(R.id.tip) View mTipView;

    /**
     * Set by bindUser and read by onUserClick; it is null until the first binding.
     */
    User user;

    public MineHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick({R.id.avatar_sdv, R.id.nickname_tv})
    public void onUserClick() {

        // The context comes from ActivityStack rather than from itemView, so the user page opens
        // over whichever activity is on top.
        Activity activity = ActivityStack.getInstance().getTopActivity();

        Navigator.openUserPage(activity, user);

        EventTracker.onEvent(activity, "mytab_2_click");
    }

    @OnClick(R.id.edit_btn)
    public void onEditClick() {

        Activity activity = ActivityStack.getInstance().getTopActivity();

        Intent intent = new Intent(activity, EditInfoActivity.class);

        // The context is an Activity, so startActivity needs no new-task flag here.
        activity.startActivity(intent);
    }

    @OnClick(R.id.cup_layout)
    public void onCupClick() {

        Activity activity = ActivityStack.getInstance().getTopActivity();

        Intent intent = new Intent(activity, CupRecordActivity.class);

        activity.startActivity(intent);

        EventTracker.onEvent(activity, "mytab_15_click");
    }

    @OnClick(R.id.friend_layout)
    public void onFriendClick() {
        Activity activity = ActivityStack.getInstance().getTopActivity();

        Intent intent = new Intent(activity, FriendsActivity.class);

        activity.startActivity(intent);
        EventTracker.onEvent(activity, "mytab_5_click");
    }

    public void bindUser(User user) {

        this.user = user;
        ImageLoader.setImageUrl(mAvatar, user.head);
        TextViews.setText(mTvNickname, user.nickName);
        TextViews.setText(mTvCupNum, NumberFormatter.formatInteger(user.cupNum));
        TextViews.setText(mTvFriendNum, NumberFormatter.formatInteger(user.friendNum));

        // The invite hint shows only when the user has no friends.
        ViewHelper.setVisible(mTvInvite, user.friendNum == 0);
        // The tip shows when new invites plus new fans exceed zero, e.g. 0 invites and 2 fans show
        // it. Both counts are read only here, so the tip changes only when bindUser runs again.
        int unreadCount = UnreadCounter.getInstance().getNewInviteCount();
        unreadCount = unreadCount + UnreadCounter.getInstance().getNewFansCount();
        ViewHelper.setVisible(mTipView, unreadCount > 0);
    }

}
