/*
 * Profile screen for one user. Setting hasListView to true makes BaseUserActivity supply the list.
 * onCreate floats an action button over the root, adds a header view wrapped by
 * UserDetailViewHolder and an empty-state footer, and sets GameRecordAllAdapter over mRecords.
 * UserPresenter loads the profile and calls showUser. showUser binds the header, sets the action
 * button from login, self and friend state, and then starts GuessingRecordPresenter to page the
 * user's game records into the list. The button adds a friend, or deletes one after confirmation;
 * a successful delete broadcasts a refresh action, returns RESULT_OK and closes the screen.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.model.MenuItemInfo;
import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.MenuUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.GuessingRecordPresenter;
import cn.galvalin.fgame.presenter.UserPresenter;
import cn.galvalin.fgame.view.GameRecordsView;
import cn.galvalin.fgame.view.UserView;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.ui.activity.user.MonthRecordActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.adapter.GameRecordAllAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserActivity extends BaseUserActivity implements UserView, GameRecordsView {

    TextView mActionButton;
    /**
     * Set only by the header bind when userId > 0. isFriend and the action button's click read it,
     * so they need a bound user.
     */
    User mUserInfo;
    UserPresenter mPresenter;
    /**
     * Sampled once in onCreate, so logging in or out while this screen is open does not update it.
     */
    boolean mLoggedIn;
    /**
     * Stays false when logged out, so a logged-out viewer is never treated as the profile's owner.
     */
    private boolean mIsSelf;
    private UserDetailViewHolder mDetailHolder;
    private GuessingRecordPresenter mRecordPresenter;
    private GameRecordAllAdapter mRecordAdapter;
    private View mEmptyFooter;
    private int mEmptyFooterHeight;
    /**
     * Shared with the record adapter, so it is cleared and refilled in place.
     */
    private List<GameRecord> mRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoggedIn = LoginHelper.isLoggedIn();
        if (mLoggedIn) {
            // Compares the session user with the user passed in the intent, using equals.
            mIsSelf = UserSessionManager.getInstance().getUser().equals(getBaseUser());
        }
        // action button floats over the root view
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup rootView = getRootView();
        ViewParent viewParent = rootView.getParent();
        // Adding the button to the root's parent lets it float over the root instead of joining
        // its layout. When the parent is not a ViewGroup, the button goes inside the root instead.
        if (viewParent instanceof ViewGroup) {
            mActionButton = (TextView) inflater.inflate(R.layout.textview_user_action, (ViewGroup) viewParent, false);
            ((ViewGroup) viewParent).addView(mActionButton);
        } else {
            mActionButton = (TextView) inflater.inflate(R.layout.textview_user_action, rootView, false);
            rootView.addView(mActionButton);
        }
        // list
        ListView listView = getListView();
        // Other users' profiles show the floating button, so the list gets 68dp of bottom padding
        // to let its last rows scroll clear of it.
        if (!mIsSelf) {
            final int BUTTON_HEIGHT = 68;
            int padding = DensityUtil.dp2px(this, BUTTON_HEIGHT);
            listView.setPadding(0, 0, 0, padding);
        }
        // The header and footer are added before setListAdapter, which older ListView versions
        // require.
        View v = inflater.inflate(R.layout.activity_user_detail_header, listView, false);
        listView.addHeaderView(v);
        mEmptyFooter = inflater.inflate(R.layout.footer_empty_record, listView, false);
        listView.addFooterView(mEmptyFooter);
        mEmptyFooterHeight = ResourceUtil.getDimensionPixelSize(R.dimen.game_record_empty_footer_height);
        mRecordAdapter = new GameRecordAllAdapter(this, mRecords);
        setListAdapter(mRecordAdapter);
        mDetailHolder = new UserDetailViewHolder(v);
        // Before any profile loads, a logged-out viewer already sees an enabled add-friend button.
        if (!mLoggedIn) {
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setEnabled(true);
            mActionButton.setText(R.string.add_friend);
        }
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent because it is the top-level root view.
        return (ViewGroup) inflater.inflate(R.layout.activity_user_root, null);
    }

    @Override
    public boolean hasListView() {
        return true;
    }

    /**
     * Resulting button states: logged in and viewing yourself gives a hidden, disabled button.
     * Logged in and viewing someone else gives delete-friend or add-friend, depending on isFriend.
     * Logged out always gives add-friend. Each call replaces the click listener.
     */
    private void updateActionButton() {
        if (mLoggedIn) {
            if (mIsSelf) {
                mActionButton.setVisibility(View.GONE);
                mActionButton.setEnabled(false);
            } else {
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setEnabled(true);
                if (isFriend()) {
                    mActionButton.setText(R.string.delete_friend);
                } else {
                    mActionButton.setText(R.string.add_friend);
                }
            }
        } else {
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setEnabled(true);
            mActionButton.setText(R.string.add_friend);
        }
        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that follows the previous one too quickly, so one press cannot send
                // two requests.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isFriend()) {
                    // delete
                    showDeleteDialog();
                } else {
                    // add
                    mPresenter.addFriend(getBaseUser().userId);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // getBaseUser is already set here, because BaseUserActivity reads the intent before its
        // own super.onCreate.
        mPresenter = new UserPresenter(getBaseUser());
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only your own profile gets the edit menu item.
        if (mIsSelf) {
            MenuItemInfo menuItemInfo = new MenuItemInfo(R.string.edit,
                    R.drawable.ic_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UserActivityEditMenuListener(UserActivity.this).onMenuItemClick(null);
                }
            });
            MenuUtil.setupMenu(this, menu, menuItemInfo);
        }
        return super.onCreateOptionsMenu(menu);
    }

    final void showDeleteDialog() {
        Dialogs.showCancelConfirmDialog(this, getString(R.string.delete_friend),
                getString(R.string.delete_friends_content), new UserDeleteFriendDialogListener(this));
    }

    final boolean isFriend() {
        // Only an isFans value of exactly 1 counts as a friend.
        return mUserInfo.isFans == 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 5 reloads the profile, and showUser then refreshes the
        // header and records.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            if (mPresenter != null) {
                mPresenter.load();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The record presenter is created only after a profile arrives, so it can be null here.
        if (mRecordPresenter != null) {
            mRecordPresenter.cancelRequest();
            mRecordPresenter.detachView(false);
        }
    }

    @Override
    public void showUser(User user) {
        // The loaded User replaces the intent user before the record presenter is built, so
        // records are requested for the loaded data.
        setUser(user);
        mDetailHolder.bind(user);
        initRecordPresenter();
    }

    @Override
    public void showMonthRecord(MonthRecord monthRecord) {
        mDetailHolder.bindMonthRecord(monthRecord);
    }

    private void initRecordPresenter() {
        // Created and attached once. Each later showUser only triggers a fresh load.
        if (mRecordPresenter == null) {
            mRecordPresenter = new GuessingRecordPresenter(getBaseUser());
            mRecordPresenter.attachView(this);
            setPresenter(mRecordPresenter);
        }
        mRecordPresenter.load();
    }

    @Override
    public void showGameRecords(GameRecordResponse response, int page) {
        // A first-page response replaces the records; later pages append to them.
        if (mRecordPresenter.isFirstPage(page)) {
            mRecords.clear();
        }
        // A null response or a null record array adds nothing. On the first page this leaves the
        // list empty, so the empty footer shows.
        if (response != null && response.getRecords() != null) {
            Collections.addAll(mRecords, response.getRecords());
        }
        mRecordAdapter.notifyDataSetChanged();
        refreshList();
        final ViewGroup.LayoutParams layoutParams = mEmptyFooter.getLayoutParams();
        // Toggles the footer by height rather than removing it. For example, a first page with
        // zero records sets the footer to the game_record_empty_footer_height dimension, and a
        // later page with three records shrinks it to 1 pixel. The layout params are only
        // reassigned when the height actually changes.
        if (mRecords.size() == 0) {
            // set footer
            if (layoutParams.height != mEmptyFooterHeight) {
                layoutParams.height = mEmptyFooterHeight;
                mEmptyFooter.setLayoutParams(layoutParams);
            }
        } else {
            // hide footer
            if (layoutParams.height != 1) {
                layoutParams.height = 1;
                mEmptyFooter.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void showAddFriendSuccess(HttpResponse response) {
        // After a friend request succeeds, the button is disabled to show the request is waiting
        // for approval.
        mActionButton.setText(R.string.wait_to_verify);
        mActionButton.setEnabled(false);
    }

    @Override
    public void showAddFriendError(HttpResponse response) {
        showResponseError(response);
    }

    @Override
    public void showDeleteFriendSuccess(HttpResponse response) {
        // Tells other screens listening on this action to refresh user info before this one closes
        // with RESULT_OK.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("cn.galvalin.fgame.action.pull_refresh_user_info"));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showDeleteFriendError(HttpResponse response) {
        showResponseError(response);
    }

    /**
     * An inner class, so it writes the activity's mUserInfo and action button directly.
     */
    class UserDetailViewHolder extends BaseViewHolder {

        @Bind(R.id.avatar_sdv)
        SimpleDraweeView mSdvAvatar;
        @Bind(R.id.gender_iv)
        ImageView mIvGender;
        @Bind(R.id.nickname_tv)
        TextView mTvNickname;
        @Bind(R.id.address_tv)
        TextView mTvAddress;
        @Bind(R.id.total_diamonds_tv)
        TextView mTvTotalDiamonds;
        @Bind(R.id.weekly_diamond_earn_tv)
        TextView mTvWeeklyDiamondEarn;
        @Bind(R.id.month_rank_tv)
        TextView mTvMonthRank;
        @Bind(R.id.month_cup_tv)
        TextView mTvMonthCup;

        public UserDetailViewHolder(View itemView) {
            super(itemView);
        }

        void bind(User user) {
            // A userId of 0 or less binds nothing and hides the action button.
            if (user.userId > 0) {
                mUserInfo = user;
                if (!StringUtils.isEmpty(mUserInfo.nickName)) {
                    setTitle(mUserInfo.nickName);
                }
                // A sex value of 1 shows the male icon; any other value shows the female icon.
                mIvGender.setImageResource(mUserInfo.sex == 1 ? R.drawable.ic_male : R.drawable.ic_female);
                if (!StringUtils.isEmpty(mUserInfo.head)) {
                    ImageLoader.setImageUrl(mSdvAvatar, mUserInfo.head);
                }
                TextViews.setText(mTvNickname, mUserInfo.nickName);

                // The address is hidden only when both parts are empty. If province and city are
                // equal, the place is shown once; for example "A"/"A" gives "A", while "A"/"B"
                // gives "AB".
                if (TextUtils.isEmpty(mUserInfo.province)
                        && TextUtils.isEmpty(mUserInfo.city)) {
                    ViewHelper.setInvisible(mTvAddress, true);
                } else {
                    String location = mUserInfo.province + mUserInfo.city;
                    if (!StringUtils.isEmpty(mUserInfo.province)
                            && mUserInfo.province.equals(mUserInfo.city)) {
                        location = mUserInfo.province;
                    }
                    TextViews.setText(mTvAddress, location);
                }

                // Runs after mUserInfo is set, because isFriend reads it.
                updateActionButton();

                TextViews.setText(mTvTotalDiamonds, NumberFormatter.formatCompact(mUserInfo.diamondNum));
                String diamondEarn = NumberFormatter.formatCompact(mUserInfo.weekDiamondEarn);
                // A positive weekly earning gets a "+" prefix; zero and negative values are shown
                // as formatted.
                if (mUserInfo.weekDiamondEarn > 0) {
                    diamondEarn = "+" + diamondEarn;
                }
                TextViews.setText(mTvWeeklyDiamondEarn, diamondEarn);
                // The color comes from the raw value, not from the formatted text.
                TrendUtils.setChangeColor(mTvWeeklyDiamondEarn, mUserInfo.weekDiamondEarn);
            } else {
                mActionButton.setEnabled(false);
                mActionButton.setVisibility(View.GONE);
            }
        }

        void bindMonthRecord(MonthRecord monthRecord) {
            TextViews.setText(mTvMonthRank, NumberFormatter.formatCompact(monthRecord.rank));
            TextViews.setText(mTvMonthCup, NumberFormatter.formatCompact(monthRecord.monthCup));
        }

        @OnClick({R.id.history_record_tv, R.id.month_detail_layout, R.id.month_cup_tv})
        void onHistoryMonthRecordClick() {
            Intent intent = new Intent(UserActivity.this, MonthRecordActivity.class);
            // Passed under "user", the same key BaseUserActivity reads.
            intent.putExtra("user", getBaseUser());
            startActivity(intent);
        }
    }
}
