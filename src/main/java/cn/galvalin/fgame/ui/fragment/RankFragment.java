/*
 * Shows a ranking list with three tabs (global, city, friends) under a banner header, plus a copy
 * of the tab bar that is pinned at the top once the list scrolls past the banner. The presenter
 * sends banner data to showRankBanner and rankings to showRank, showRankMore and showRankRefresh;
 * each of those three applies its response only while rankType matches its tab, then swaps in that
 * tab's header view. Tab clicks from either bar end in RankHeaderViewHolder, which sets rankType,
 * asks the presenter to reload and checks the same tab in both radio groups. lastCheckedTabId is
 * the tab restored when a switch is refused.
 */
package cn.galvalin.fgame.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.DeviceUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.RankBannerPresenter;
import cn.galvalin.fgame.view.RankView;
import cn.galvalin.fgame.ui.base.BaseListFragment;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.model.entity.Banner;
import cn.galvalin.fgame.model.entity.DiamondDuiBa;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.DiamondDuiBaResponse;
import cn.galvalin.fgame.model.response.RankBannerResponse;
import cn.galvalin.fgame.model.response.RankResponse;
import cn.galvalin.fgame.ui.activity.rank.DiamondRankActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.adapter.RankUserCupAdapter;
import cn.galvalin.fgame.ui.dialog.MonthRankDialog;
import cn.galvalin.fgame.ui.holder.BaseRankHeaderViewHolder;
import cn.galvalin.fgame.ui.holder.BaseRankUserViewHolder;
import cn.galvalin.fgame.ui.holder.RankUserCupViewHolder;
import cn.galvalin.fgame.ui.widget.ImageSlider;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.analytics.EventTracker;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class RankFragment extends BaseListFragment implements RankView {

    @Bind(R.id.header_rank_group)
    RadioGroup mRankGroup;

    @Bind(R.id.root_header_rank_view)
    View mRootHeaderRankLayout;

    @Bind(R.id.rank_month_tv)
    TextView mTvRankMonth;

    @Bind(R.id.global_rank)
    RadioButton mRootTabGlobalRank;

    @Bind(R.id.city_rank)
    RadioButton mRootTabCityRank;

    @Bind(R.id.friend_rank)
    RadioButton mRootTabFriendRank;


    /**
     * Kept with its concrete type so the handlers can call setRankType, loadRank and
     * loadDiamondDuiBa; it is assigned in createPresenter.
     */
    private RankBannerPresenter rankPresenter;

    // 0: global, 1: city, 2: friends
    private int rankType = 0;

    private List<RankUser> rankUsers = new ArrayList<>();
    private RankUserCupAdapter rankUserAdapter;

    /**
     * Inflated lazily and attached only while the current ranking list is empty.
     */
    private View footerView;
    /**
     * Banner height is the screen width divided by 2.5; for example, a width of 1080 gives 432.
     */
    private int bannerHeight;
    /**
     * Offset at which the pinned tab bar appears: the banner height plus the rank section height,
     * e.g. 432 + 200 = 632.
     */
    private int scrollThreshold;

    private RankHeaderViewHolder rankHeaderHolder;
    private GlobalRankHeaderViewHolder globalHeaderHolder;
    private CityHeaderViewHolder cityHeaderHolder;
    private FriendRankHeaderViewHolder friendHeaderHolder;

    /**
     * Records whether the pinned bar is visible, so setVisible is called only when the state
     * flips.
     */
    private boolean isRankHeaderShown;

    /**
     * Read from preferences in onActivityCreated and cleared after the first showRank call, so the
     * dialog opens at most once per fragment instance.
     */
    private boolean shouldShowMonthDialog;

    /**
     * Maps a list position to the last height measured for it, including header rows. A position
     * is recorded only once it has been the first visible child.
     */
    private Hashtable<Integer, Integer> itemHeights = new Hashtable<>();

    /**
     * 从钻石商城返回需要刷新用户信息
     */
    private boolean pendingUserInfoRefresh = false;

    /**
     * Tab to restore in both radio groups when a city or friends switch is refused.
     */
    private int lastCheckedTabId = R.id.global_rank;

    public static RankFragment newInstance() {
        return new RankFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        rankPresenter = new RankBannerPresenter();
        return rankPresenter;
    }

    @Override
    protected View createRootView(LayoutInflater lf, ViewGroup vg, Bundle savedInstanceState) {
        return lf.inflate(R.layout.fragment_rank_root, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setLoadingHeight(-1);

        // Uses the first element of the screen size, which layoutTabButtons also treats as the
        // screen width.
        bannerHeight = (int) (DeviceUtil.getScreenSize(activity)[0] / 2.5f);
        int rankSectionHeight = ResourceUtil.getDimensionPixelSize(R.dimen.rank_number_layout_height);
        scrollThreshold = bannerHeight + rankSectionHeight;

        // 30dp of bottom padding with clipToPadding off lets the last rows scroll up past the
        // padding instead of being cut off.
        getListView().setPadding(0, 0, 0, DensityUtil.dp2px(activity, 30));
        getListView().setClipToPadding(false);

        // Sizes the pinned bar's tabs the same way the banner header sizes its own tabs, so the
        // two bars line up.
        layoutTabButtons(mRootTabGlobalRank, mRootTabCityRank, mRootTabFriendRank);

        shouldShowMonthDialog = AppPrefs.getPrefs().isShowMonthRankTip();
    }

    @Override
    protected void setupRefreshLayout(SwipeRefreshLayout layout) {
        super.setupRefreshLayout(layout);

        // Ends the refresh spinner's travel at the title bar height so that it shows below the
        // title bar.
        int fromTop = ResourceUtil.getDimensionPixelSize(R.dimen.title_bar_height);
        layout.setProgressViewOffset(false, 0, fromTop);
    }

    @Override
    protected void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // Once the estimated scroll offset reaches scrollThreshold, the in-list tabs have scrolled
        // away, so the pinned copy is shown; below it, the copy is hidden again.
        if (calculateScrollOffset(view, firstVisibleItem) >= scrollThreshold) {
            if (!isRankHeaderShown) {
                ViewHelper.setVisible(mRootHeaderRankLayout, true);
            }
            isRankHeaderShown = true;
        } else {
            if (isRankHeaderShown) {
                ViewHelper.setVisible(mRootHeaderRankLayout, false);
            }
            isRankHeaderShown = false;
        }
    }

    /**
     * Estimates how far the list has scrolled: the pixels the first visible child sits above the
     * top, plus the recorded heights of every earlier position. Positions never measured count as
     * 0, so the estimate can fall short after a fast fling. Example: first visible position 2 with
     * top -50, and stored heights 432 and 200 for positions 0 and 1, gives 50 + 432 + 200 = 682.
     */
    private int calculateScrollOffset(AbsListView listView, int firstVisibleItem) {
        int offset = 0;

        // With no children the offset stays 0, which keeps the pinned bar hidden.
        if (listView.getChildCount() != 0) {
            View firstVisibleChild = listView.getChildAt(0);
            if (firstVisibleChild != null) {
                offset = -firstVisibleChild.getTop();
                // Stores the current first child's height so later calls can add it once this
                // position has scrolled above the top.
                itemHeights.put(firstVisibleItem, firstVisibleChild.getHeight());
                for (int i = 0; i < firstVisibleItem; ++i) {
                    if (itemHeights.get(i) != null) {
                        offset += itemHeights.get(i);
                    }
                }
            }
        }
        return offset;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto slide starts only when the fragment is visible to the user; onVisible and
        // onInvisible handle visibility changes while resumed, and onPause always stops it.
        if (isUserVisible()) {
            startBannerSlide();
        }

        // The flag is set by showDuiBa just before the gift shop opens. It is cleared first so
        // that only one refresh broadcast goes out per trip.
        if (pendingUserInfoRefresh) {
            pendingUserInfoRefresh = false;
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("cn.galvalin.fgame.action.pull_refresh_user_info"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBannerSlide();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        startBannerSlide();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        stopBannerSlide();
    }

    /**
     * The header holder stays null until the first banner response, so calls before that do
     * nothing.
     */
    private void startBannerSlide() {
        if (rankHeaderHolder != null) {
            rankHeaderHolder.startAutoSlide();
        }
    }

    private void stopBannerSlide() {
        if (rankHeaderHolder != null) {
            rankHeaderHolder.stopAutoSlide();
        }
    }

    @Override
    public void showRankBanner(RankBannerResponse response) {
        // The banner header is inflated and added once, as the list's first header; later
        // responses only rebind it. The show*Header methods rely on this when they treat a header
        // count of 1 as 'banner only'.
        if (rankHeaderHolder == null) {
            View view = ResourceUtil.inflateView(R.layout.header_rank);
            rankHeaderHolder = new RankHeaderViewHolder(view);
            getListView().addHeaderView(view);
        }

        rankHeaderHolder.bindBanner(response);
    }

    @Override
    public void showRank(RankResponse response) {
        // The holder is created even when another tab is selected, but the rankings are applied
        // only while rankType is 0, so a late response for a tab the user has left is dropped.
        if (globalHeaderHolder == null) {
            View view = ResourceUtil.inflateView(R.layout.header_rank_normal);
            globalHeaderHolder = new GlobalRankHeaderViewHolder(view);
        }
        if (rankType == 0) {
            updateRankList(response.getRankings());
            globalHeaderHolder.bind(response.getMyRanking(), response.getUpdateTime());

            showGlobalHeader();
        }
        // Runs after the first showRank call, whatever tab is selected at that moment.
        if (shouldShowMonthDialog) {
            showMonthRankDialog();
            shouldShowMonthDialog = false;
        }
    }

    private void showMonthRankDialog() {
        MonthRankDialog.newInstance().showIn(activity);
    }

    @Override
    public void showRankMore(RankResponse response) {
        if (cityHeaderHolder == null) {
            View view = ResourceUtil.inflateView(R.layout.header_rank_city);
            cityHeaderHolder = new CityHeaderViewHolder(view);
        }

        if (rankType == 1) {
            updateRankList(response.getRankings());
            cityHeaderHolder.bind(response.getMyRanking(), response.getUpdateTime());

            showCityHeader();
        }
    }

    @Override
    public void showRankRefresh(RankResponse response) {
        if (friendHeaderHolder == null) {
            View view = ResourceUtil.inflateView(R.layout.header_rank_normal);
            friendHeaderHolder = new FriendRankHeaderViewHolder(view);
        }

        if (rankType == 2) {
            updateRankList(response.getRankings());
            friendHeaderHolder.bind(response.getMyRanking(), response.getUpdateTime());

            showFriendHeader();
        }
    }

    /**
     * The pinned bar's handlers mirror the header's handlers; the tab handlers below forward to
     * the header holder, so both bars share the same switching logic.
     */
    @OnClick(R.id.rank_month_tv)
    void onMonthRankTextClick() {
        showMonthRankDialog();
        EventTracker.onEvent(activity, "ranktab_11_click");
    }

    @OnClick(R.id.global_rank)
    void onGlobalRankClick() {
        // Before the banner header exists, a tab click on the pinned bar does nothing here.
        if (rankHeaderHolder != null) {
            rankHeaderHolder.onGlobalRankClick();
        }
    }

    @OnClick(R.id.city_rank)
    void onCityRankClick() {
        if (rankHeaderHolder != null) {
            rankHeaderHolder.onCityRankClick();
        }
    }

    @OnClick(R.id.friend_rank)
    void onFriendsRankClick() {
        if (rankHeaderHolder != null) {
            rankHeaderHolder.onFriendsRankClick();
        }
    }

    /**
     * Removes the other two rank headers, then adds the global one only when the banner is the
     * sole header, which keeps it from being added twice. The city and friends variants below
     * follow the same pattern.
     */
    private void showGlobalHeader() {
        if (cityHeaderHolder != null) {
            getListView().removeHeaderView(cityHeaderHolder.getItemView());
        }
        if (friendHeaderHolder != null) {
            getListView().removeHeaderView(friendHeaderHolder.getItemView());
        }
        if (globalHeaderHolder != null && getListView().getHeaderViewsCount() == 1) {
            getListView().addHeaderView(globalHeaderHolder.getItemView());
        }
    }

    private void showCityHeader() {
        if (globalHeaderHolder != null) {
            getListView().removeHeaderView(globalHeaderHolder.getItemView());
        }
        if (friendHeaderHolder != null) {
            getListView().removeHeaderView(friendHeaderHolder.getItemView());
        }
        if (cityHeaderHolder != null && getListView().getHeaderViewsCount() == 1) {
            getListView().addHeaderView(cityHeaderHolder.getItemView());
        }
    }

    private void showFriendHeader() {
        if (globalHeaderHolder != null) {
            getListView().removeHeaderView(globalHeaderHolder.getItemView());
        }
        if (cityHeaderHolder != null) {
            getListView().removeHeaderView(cityHeaderHolder.getItemView());
        }
        if (friendHeaderHolder != null && getListView().getHeaderViewsCount() == 1) {
            getListView().addHeaderView(friendHeaderHolder.getItemView());
        }
    }

    private void showEmptyFooter() {
        if (footerView == null) {
            footerView = ResourceUtil.inflateView(R.layout.layout_empty_footer);
        }

        // The count check keeps the footer from being added twice when several empty responses
        // arrive in a row.
        if (getListView().getFooterViewsCount() == 0) {
            getListView().addFooterView(footerView);
        }
    }

    private void hideEmptyFooter() {
        if (footerView != null) {
            // Removal is attempted only while some footer is attached.
            if (getListView().getFooterViewsCount() > 0) {
                getListView().removeFooterView(footerView);
            }
        }
    }

    /**
     * Replaces the list contents. A null list is treated as empty. The adapter holds rankUsers
     * itself, so the list is cleared and refilled in place and notifyDataSetChanged is enough
     * after the first call, which creates and sets the adapter.
     */
    private void updateRankList(List<RankUser> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        rankUsers.clear();
        rankUsers.addAll(list);

        if (rankUserAdapter == null) {
            rankUserAdapter = new RankUserCupAdapter(activity, rankUsers, R.layout.listitem_rank_user_cup);
            setListAdapter(rankUserAdapter);
        } else {
            rankUserAdapter.notifyDataSetChanged();
        }
        if (list.isEmpty()) {
            showEmptyFooter();
        } else {
            hideEmptyFooter();
        }
    }

    @Override
    protected void onListItemClick(ListView list, View v, int position, long id) {
        super.onListItemClick(list, v, position, id);

        // Clicks whose position is not below the adapter's item count are ignored.
        if (position < rankUserAdapter.getCount()) {
            RankUser rankUser = rankUserAdapter.getItem(position);
            Navigator.openUserPage(activity, rankUser);
        }
    }

    @Override
    public void showDuiBa(DiamondDuiBaResponse response) {
        // A response without a result opens nothing and leaves the refresh flag unset.
        DiamondDuiBa diamondDuiBa = response.getResult();
        if (diamondDuiBa != null) {
            String url = diamondDuiBa.url;
            pendingUserInfoRefresh = true;
            Navigator.openGiftShop(activity, url);
        }
    }

    /**
     * An inner, non-static holder so that it can read and change the fragment's rankType,
     * mTvRankMonth, mRankGroup and lastCheckedTabId.
     */
    class RankHeaderViewHolder extends BindableHolder {

        @Bind(R.id.banner_slider)
        ImageSlider imageSlider;

        @Bind(R.id.player_count)
        TextView tvPlayerCount;

        @Bind(R.id.diamond_count)
        TextView tvDiamondCount;

        @Bind(R.id.rank_month_tv)
        TextView tvRankMonth;

        @Bind(R.id.rank_group)
        RadioGroup tabGroup;

        @Bind(R.id.global_rank)
        RadioButton tabGlobalRank;

        @Bind(R.id.city_rank)
        RadioButton tabCityRank;

        @Bind(R.id.friend_rank)
        RadioButton tabFriendRank;

        RankHeaderViewHolder(View itemView) {
            super(itemView);

            // Applies the banner height computed in onActivityCreated, so onActivityCreated must
            // run before this holder is built.
            imageSlider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));
            imageSlider.setAutoSlide(true);
            imageSlider.setOnSliderItemClickListener(new BannerClickListener(this, RankFragment.this));
            imageSlider.setOnPageChangeListener(new RankPageListener(this, RankFragment.this));

            // The header's tabs need the same sizing as the pinned bar's tabs.
            layoutTabButtons(tabGlobalRank, tabCityRank, tabFriendRank);
        }

        void bindBanner(RankBannerResponse response) {
            TextViews.setText(tvPlayerCount, NumberFormatter.formatCompact(response.getSystemUserTotal()));
            TextViews.setText(tvDiamondCount, NumberFormatter.formatCompact(response.getSystemDiamondTotal()));

            TextViews.setText(tvRankMonth, response.getRankTitle());
            // The rank title goes to both the header's month text and the pinned bar's copy.
            TextViews.setText(mTvRankMonth, response.getRankTitle());

            // A null or empty ad list leaves the slider's previous banners in place.
            if (response.getAds() != null && response.getAds().size() > 0) {
                int size = response.getAds().size();
                Banner[] banners = response.getAds().toArray(new Banner[size]);
                imageSlider.setData(banners);
            }
        }

        /**
         * 处理点击Banner打开地址
         */
        void handleBannerClick(Banner banner) {
            if (banner != null) {
                // Dispatches on guessingTypeId: 0 opens targetUrl in a web view when it is not
                // empty; 1 to 4 open a game built from the banner's type, entity id and URL; 100
                // requests the DuiBa link, which returns through showDuiBa; 101 opens
                // DiamondRankActivity. Any other value only logs the click event below.
                switch (banner.guessingTypeId) {
                    case 0: {
                        if (!TextUtils.isEmpty(banner.targetUrl)) {
                            Navigator.openWebView(activity, banner.targetUrl);
                        }
                        break;
                    }

                    // game types
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        MainGame game = new MainGame();
                        game.guessingTypeId = banner.guessingTypeId;
                        game.id = banner.entityId;
                        game.url = banner.targetUrl;
                        Navigator.openGame(activity, game);
                        break;
                    }

                    //以下类型表面是广告，实际是按钮功能
                    case 100: {
                        rankPresenter.loadDiamondDuiBa();
                        break;
                    }

                    case 101: {
                        openPage(DiamondRankActivity.class);
                        break;
                    }
                }

                // Logged for every non-null banner, including types that open nothing.
                EventTracker.onEvent(activity, "ranktab_8_click");
            }
        }

        /**
         * 切换至全校榜单
         */
        @OnClick(R.id.global_rank)
        void onGlobalRankClick() {
            // A click on the tab already selected is ignored. rankType is set before loadRank so
            // that the response passes showRank's rankType check. Both radio groups are checked so
            // the header and pinned bars stay in step.
            if (rankType != 0) {
                showLoadingRes(R.string.loading);

                rankType = 0;
                rankPresenter.setRankType(rankType);
                rankPresenter.loadRank();

                tabGroup.check(R.id.global_rank);
                mRankGroup.check(R.id.global_rank);
                lastCheckedTabId = R.id.global_rank;


                EventTracker.onEvent(activity, "ranktab_2_click");
            }
        }

        /**
         * 切换至同省榜单
         */
        @OnClick(R.id.city_rank)
        void onCityRankClick() {
            if (rankType != 1) {
                // A logged-out user is sent back to the global tab rather than to
                // lastCheckedTabId. A user with no province keeps the previous tab and is shown
                // the city dialog.
                if (LoginHelper.requireLogin(activity)) {
                    User user = UserSessionManager.getInstance().getUser();
                    if (!TextUtils.isEmpty(user.province)) {
                        showLoadingRes(R.string.loading);

                        rankType = 1;
                        rankPresenter.setRankType(rankType);
                        rankPresenter.loadRank();

                        tabGroup.check(R.id.city_rank);
                        mRankGroup.check(R.id.city_rank);
                        lastCheckedTabId = R.id.city_rank;
                    } else {
                        tabGroup.check(lastCheckedTabId);
                        mRankGroup.check(lastCheckedTabId);
                        Dialogs.showCityDialog(activity);
                    }

                } else {
                    tabGroup.check(R.id.global_rank);
                    mRankGroup.check(R.id.global_rank);
                }

                // Logged on every attempt to leave another tab, including refused ones.
                EventTracker.onEvent(activity, "ranktab_4_click");
            }
        }

        /**
         * 切换至好友榜单
         */
        @OnClick(R.id.friend_rank)
        void onFriendsRankClick() {
            if (rankType != 2) {
                // The friends tab needs only a login; when it is refused, both groups go back to
                // the last tab that was checked.
                if (LoginHelper.requireLogin(activity)) {
                    showLoadingRes(R.string.loading);

                    rankType = 2;
                    rankPresenter.setRankType(rankType);
                    rankPresenter.loadRank();

                    tabGroup.check(R.id.friend_rank);
                    mRankGroup.check(R.id.friend_rank);
                    lastCheckedTabId = R.id.friend_rank;
                } else {
                    tabGroup.check(lastCheckedTabId);
                    mRankGroup.check(lastCheckedTabId);
                }

                EventTracker.onEvent(activity, "ranktab_5_click");
            }
        }

        @OnClick(R.id.rank_month_tv)
        void onMonthRankTextClick() {
            showMonthRankDialog();
            EventTracker.onEvent(activity, "ranktab_11_click");
        }

        /**
         * Called from the fragment's resume and visibility callbacks; onPause and onInvisible call
         * stopAutoSlide.
         */
        void startAutoSlide() {
            imageSlider.startAutoSlide();
        }

        void stopAutoSlide() {
            imageSlider.stopAutoSlide();
        }
    }

    class FriendRankHeaderViewHolder extends BaseRankHeaderViewHolder {

        public FriendRankHeaderViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public BaseRankUserViewHolder createUserViewHolder(View itemView) {
            // The three rank header variants all wrap the header's R.id.me view in a
            // RankUserCupViewHolder for the user's own row.
            return new RankUserCupViewHolder(ButterKnife.findById(itemView, R.id.me));
        }
    }

    /**
     * Static, so it cannot reach fragment state; it reads the current user from the session
     * manager each time it binds.
     */
    static class CityHeaderViewHolder extends BaseRankHeaderViewHolder {

        @Bind(R.id.city)
        TextView tvCity;

        CityHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(RankUser user, long updateTime) {
            super.bind(user, updateTime);

            User appUser = UserSessionManager.getInstance().getUser();
            // Shows only the province when the city is empty or equals the province, and otherwise
            // joins them with a middle dot, e.g. province A and city B give "A·B".
            if (TextUtils.isEmpty(appUser.city) || appUser.city.equals(appUser.province)) {
                TextViews.setText(tvCity, appUser.province);
            } else {
                TextViews.setText(tvCity, String.format("%s·%s", appUser.province, appUser.city));
            }
        }

        @Override
        public BaseRankUserViewHolder createUserViewHolder(View itemView) {
            return new RankUserCupViewHolder(ButterKnife.findById(itemView, R.id.me));
        }
    }


    private static class GlobalRankHeaderViewHolder extends BaseRankHeaderViewHolder {

        public GlobalRankHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseRankUserViewHolder createUserViewHolder(View itemView) {
            return new RankUserCupViewHolder(ButterKnife.findById(itemView, R.id.me));
        }
    }

    /**
     * Gives the three tabs equal width, height and left margin. The width is a third of the screen
     * width minus the month text width, both side paddings and three 13dp gaps, and the
     * width-to-height ratio is capped at 1.894. Example: a width of 1080, month text 200, padding
     * 60 and gaps 117 give a width of 234; with a height of 80 the cap is 151, so the width
     * becomes 151 and the margin (1080 - 200 - 453 - 60) / 3 = 122. When the width is under the
     * cap, the height shrinks to width / 1.894 instead.
     */
    private void layoutTabButtons(RadioButton tabGlobalRank, RadioButton tabCityRank, RadioButton tabFriendRank) {
        /*适配不同屏幕尺寸*/
        int screenWidth = DeviceUtil.getScreenSize(getActivity())[0];
        int monthTvWidth = ResourceUtil.getDimensionPixelSize(R.dimen.rank_month_tv_width);
        int horizontalPadding = 2 * ResourceUtil.getDimensionPixelSize(R.dimen.app_padding);
        int tabWidth = (screenWidth - monthTvWidth - horizontalPadding - 3 * DensityUtil.dp2px(getActivity(), 13))/3;
        int tabHeight = ResourceUtil.getDimensionPixelSize(R.dimen.rank_month_tv_height);
        float factor = 1.894f;
        int marginWidth;
        if(tabWidth > (int)(tabHeight * factor)){
            tabWidth = (int)(tabHeight * factor);
            marginWidth = (screenWidth - monthTvWidth - tabWidth * 3 -horizontalPadding)/3;
        }else {
            tabHeight = (int)(tabWidth / factor);
            marginWidth = (screenWidth - monthTvWidth - tabWidth * 3 - horizontalPadding)/3;
        }
        //设置按钮宽度，高度和边距
        RadioGroup.LayoutParams globalTabParams = (RadioGroup.LayoutParams)tabGlobalRank.getLayoutParams();
        // These casts require each tab to be a direct child of a RadioGroup; anything else throws
        // ClassCastException.
        RadioGroup.LayoutParams cityTabParams = (RadioGroup.LayoutParams)tabCityRank.getLayoutParams();
        RadioGroup.LayoutParams friendTabParams = (RadioGroup.LayoutParams)tabFriendRank.getLayoutParams();

        globalTabParams.width = tabWidth;
        globalTabParams.height = tabHeight;
        globalTabParams.leftMargin = marginWidth;
        cityTabParams.width = tabWidth;
        cityTabParams.height = tabHeight;
        cityTabParams.leftMargin = marginWidth;
        friendTabParams.width = tabWidth;
        friendTabParams.height = tabHeight;
        friendTabParams.leftMargin = marginWidth;

        // setLayoutParams is called again, even though the params were changed in place, so that a
        // new layout is requested.
        tabGlobalRank.setLayoutParams(globalTabParams);
        tabCityRank.setLayoutParams(cityTabParams);
        tabFriendRank.setLayoutParams(friendTabParams);

    }
}
