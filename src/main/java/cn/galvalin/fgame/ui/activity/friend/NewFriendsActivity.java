/*
 * Shows the list of incoming friend requests, lets the user accept one, and opens a user's page on
 * tap. Pages from FriendsPresenter2 arrive through showFriends and are gathered in users, the same
 * list the adapter reads, so each change is shown by refreshing the adapter through
 * onKeyboardHidden. Accepting a request, or returning from a user page with RESULT_OK, sets this
 * screen's own result to RESULT_OK.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.FriendsPresenter2;
import cn.galvalin.fgame.view.FriendsView;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ListBackgrounds;
import cn.galvalin.fgame.util.Navigator;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewFriendsActivity extends LoadMoreRecyclerActivity implements FriendsView {
    /**
     * Set only by createPresenter; showFriends reads it to tell whether a page is the first one.
     */
    FriendsPresenter2 presenter;
    private NewFriendsAdapter adapter;
    /**
     * The same list object is handed to the adapter, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    private List<FriendUser> users = new CopyOnWriteArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Keeps the created presenter in the field as well as returning it.
        return presenter = new FriendsPresenter2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.new_friends);
    }

    @Override
    public void showFriends(FriendsResponse data, int page) {
        // A first page replaces the list and any later page appends; for example, a first page of
        // 20 users followed by another page of 20 leaves 40 entries.
        if (presenter.isFirstPage(page)) {
            users.clear();
        }
        Collections.addAll(users, data.getUserList());
        // Creates the adapter on the first result; otherwise it only notifies the adapter.
        onKeyboardHidden();
    }

    @Override
    public void onUserFriendUpdated(int position) {
        // 发送广播，通知刷新用户信息
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("cn.galvalin.fgame.action.pull_refresh_user_info"));

        // The bounds and null checks leave the list untouched for a position with no user.
        if (position < users.size()) {
            FriendUser user = users.get(position);
            if (user != null) {
                // Status 1 makes the next bind show the added text with the button disabled, since
                // only status 0 enables accepting.
                user.applyStatus = 1;
                onKeyboardHidden();
                // Reports RESULT_OK back to the activity that started this one.
                setResult(RESULT_OK);
            }
        }
    }

    /**
     * Builds the adapter over users and installs it on the first call; later calls only call
     * notifyDataSetChanged, so every visible row rebinds.
     */
    private void onKeyboardHidden() {
        if (adapter == null) {
            adapter = new NewFriendsAdapter(this, users);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // The position is checked against users before getItem, so a position past the users opens
        // nothing.
        if (position < users.size()) {
            FriendUser user = (FriendUser) adapter.getItem(position);
            // 85 is the request code that onActivityResult matches below.
            Navigator.openUserPageForResult(this, user, 85);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 85 is passed on; other codes and results leave this
        // screen's result unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 85:
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    /**
     * Adapter over the shared users list; it inflates listitem_new_friend for each holder and
     * binds each holder to the user at its position.
     */
    class NewFriendsAdapter extends LoadMoreAdapter {
        final NewFriendsActivity activity = NewFriendsActivity.this;

        @Override
        public void bindContentViewHolder(BaseViewHolder2 holder, int position) {
            bindItemViewHolder((NewFriendsItemHolder) holder, position);
        }

        @Override
        public BaseViewHolder2 createContentViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        NewFriendsAdapter(Context context, List<FriendUser> users) {
            super(context, users);
        }

        public NewFriendsAdapter.NewFriendsItemHolder createItemHolder(ViewGroup parent, int viewType) {
            return new NewFriendsItemHolder(getInflater().inflate(R.layout.listitem_new_friend, parent, false));
        }

        public void bindItemViewHolder(NewFriendsAdapter.NewFriendsItemHolder holder, int position) {
            // The item is cast to FriendUser, so the list given to the adapter must hold only
            // FriendUser entries.
            FriendUser user = (FriendUser) getItem(position);
            holder.bind(user, position);
        }

        class NewFriendsItemHolder extends BaseViewHolder2 {
            final NewFriendsAdapter adapter = NewFriendsAdapter.this;
            @Bind(R.id.avatar_sdv)
            SimpleDraweeView sdvAvatar;
            @Bind(R.id.nickname_tv)
            TextView tvNickname;
            @Bind(R.id.item_container_v)
            View container;
            @Bind(R.id.relation_tv)
            TextView tvRelation;
            @Bind(R.id.top_space_v)
            View spaceTop;
            @Bind(R.id.bottom_space_v)
            View spaceBottom;

            NewFriendsItemHolder(View itemView) {
                super(itemView);
            }

            void bind(final FriendUser user, final int position) {
                // A null user skips every step, so the recycled row keeps whatever the previous
                // binding set.
                if (user != null) {
                    tvNickname.setText(user.nickName);

                    // 好友申请状态为0时可以同意申请
                    if (user.applyStatus == 0) {
                        tvRelation.setText(R.string.agree);
                        tvRelation.setEnabled(true);
                    } else {
                        tvRelation.setText(R.string.added);
                        tvRelation.setEnabled(false);
                    }
                    // A new listener carrying this holder, the user and the position is attached
                    // on every bind, so a recycled row never keeps an earlier user's listener.
                    tvRelation.setOnClickListener(new NewFriendApplyClickListener(this, user, position));

                    // Position 0 shows only the top spacer and the last position only the bottom
                    // one, and middle rows hide both. With a single item, position 0 is also the
                    // last, but the first branch wins, so only the top spacer shows.
                    if (position == 0) {
                        ViewHelper.setVisible(spaceTop, true);
                        ViewHelper.setVisible(spaceBottom, false);
                    } else if (position == NewFriendsAdapter.this.getItemCount() - 1) {
                        ViewHelper.setVisible(spaceBottom, true);
                        ViewHelper.setVisible(spaceTop, false);
                    } else {
                        ViewHelper.setVisible(spaceBottom, false);
                        ViewHelper.setVisible(spaceTop, false);
                    }

                    ImageLoader.setImageUrl(sdvAvatar, user.smallHead);
                    // Passes the position together with the same item count used above to find the
                    // last row.
                    ListBackgrounds.applyRankBackground(container, position, NewFriendsAdapter.this.getItemCount());
                }
            }
        }
    }
}
