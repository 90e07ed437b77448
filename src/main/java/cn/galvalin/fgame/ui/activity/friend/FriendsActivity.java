package cn.galvalin.fgame.ui.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.PinyinUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.model.response.UnReadMsgResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.FriendsPresenter;
import cn.galvalin.fgame.view.InviteListView;
import cn.galvalin.fgame.ui.activity.user.InviteFriendActivity;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.base.ListViewScrollListener;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.ui.base.SectionedAdapter;
import cn.galvalin.fgame.ui.widget.AlphabetBar;
import cn.galvalin.fgame.ui.widget.PinnedHeaderLoadMoreListView;
import cn.galvalin.fgame.ui.widget.SettingItemView;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ListBackgrounds;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Friends list split into alphabet sections with pinned section headers and a side alphabet bar.
 * The list header holds the search, new-friend and invite entries.
 */
public class FriendsActivity extends LoadMoreRecyclerActivity implements InviteListView {
    @Bind(R.id.lv)
    PinnedHeaderLoadMoreListView mLv;
    @Bind(R.id.alphabet_bar)
    AlphabetBar mAlphabetBar;
    @Bind(R.id.alphabet_tip)
    TextView mTvAlphabetTip;
    FriendsPresenter presenter;

    FriendsListAdapter adapter;
    /**
     * sectionTitles and sections go to the adapter by reference and are refilled in place, never
     * reassigned. Index i in one always matches index i in the other.
     */
    List<String> sectionTitles = new ArrayList<>();
    private List<ArrayList<FriendUser>> sections = new ArrayList<>();

    /**
     * Every loaded page in arrival order; it is regrouped from scratch after each page.
     */
    private List<FriendUser> userList = new ArrayList<>();
    private FriendHeaderHolder headerHolder;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_friends, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter = new FriendsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.friends);
        // mLv is used right after super.onCreate, so the views must already be bound by then.
        showLoadingEnd();
        onKeyboardHidden();
    }

    private void onKeyboardHidden() {
        mLv.setPinHeaders(true);
        mLv.setOnScrollListener(new ListViewScrollListener(this));
        mLv.setOnItemClickListener(new FriendsItemClickListener(this));
        mLv.setOnLoadMoreListener(new FriendsRefreshListener(this));

        // Header and footer are added once here, before initViews sets the adapter after the first
        // data arrives.
        View headerView = ResourceUtil.inflateViewWithParent(R.layout.list_header_friends, null, false);
        headerHolder = new FriendHeaderHolder(headerView);
        headerHolder.bindClicks();
        mLv.addHeaderView(headerView);

        View emptyFooter = ResourceUtil.inflateViewWithParent(R.layout.list_empty_footer, null, false);
        mLv.addFooterView(emptyFooter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 85 reloads the list; any other result is
        // ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 85:
                    presenter.refresh();
                    break;
            }
        }
    }

    @Override
    public void showInviteFriends(InviteFriendResponse data) {
        if (data != null && data.isStatusOK()) {
            String inviteUrl = data.getInviteUrl();
            // The URL is stored even when empty, but the invite page opens only for a non-empty
            // one.
            GameApplication.getGameApp().setInviteFriend(inviteUrl);
            if (!StringUtils.isEmpty(inviteUrl)) {
                Navigator.openUrlInActivity(this, inviteUrl, InviteFriendActivity.class);
            }
        }
    }

    @Override
    public void showFriends(FriendsResponse response, int page) {
        if (response != null && response.isStatusOK()) {
            FriendUser[] retrievedUserList = response.getUserList();
            if (retrievedUserList != null && retrievedUserList.length >= 0) {
                // The first page replaces the list and later pages append to it.
                if (presenter.isFirstPage(page)) {
                    userList.clear();
                }
                Collections.addAll(userList, retrievedUserList);
                // 清除按Alphabet排序的数据
                sectionTitles.clear();
                sections.clear();
            }
        }

        // Runs even for a failed response, so the users already held are regrouped and shown
        // again.
        mLv.setHasMore(presenter.hasMore());
        groupUsersBySection();
        initViews();
    }

    private void initViews() {
        // No sections means no users, which shows the empty view inside the header.
        if (sections.size() == 0) { // 好友列表为空时
            headerHolder.showEmptyView();
        } else {
            headerHolder.hideEmptyView();
        }

        // The adapter is created once; later calls only notify it, which works because it shares
        // the section lists.
        if (adapter == null) {
            adapter = new FriendsListAdapter(this, sectionTitles, sections);
            mLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        presenter.refreshDelayed(500);
    }

    @Override
    public void finish() {
        // Asks the presenter to refresh user info on every exit, before the activity finishes.
        if (presenter != null) {
            presenter.refreshUserInfo();
        }
        super.finish();
    }

    /**
     * 将用户列表按照拼音分组显示
     */
    private void groupUsersBySection() {
        // Grouping below expects users sharing a section title to sit next to each other after
        // this sort. A title already seen does not start a new section, so an out-of-place user
        // joins whichever section is open.
        Collections.sort(userList, new FriendPinyinComparator(this));

        sectionTitles.clear();
        sections.clear();
        ArrayList<FriendUser> users = new ArrayList<>();

        // Example: sorted pinyin names AN, AO, BA, 9X give titles [A, B, #] and sections [[AN,
        // AO], [BA], [9X]]. An empty list leaves both cleared.
        boolean needNewSection = true;
        final int col = userList.size();
        // A single user always gets its pinyin recomputed and lands in one section titled by its
        // first letter, or "#" when that is not A to Z.
        if (col == 1) {
            FriendUser user = userList.get(0);
            user.pinyinName = PinyinUtil.toPinyin(user.nickName).toUpperCase();
            char c = StringUtils.isEmpty(user.pinyinName) ? '#' : user.pinyinName.toCharArray()[0];
            if ('A' <= c && c <= 'Z') {
                sectionTitles.add(String.valueOf(c));
            } else {
                sectionTitles.add("#");
            }
            users.add(user);
            sections.add(users);

        } else if (col > 1) {
            for (int i = 0; i < col; i++) {
                FriendUser user = userList.get(i);
                if (user == null) {
                    return;
                }

                // Pinyin is computed once and kept on the user, so later regroupings reuse it.
                if (StringUtils.isEmpty(user.pinyinName)) {
                    user.pinyinName = PinyinUtil.toPinyin(user.nickName).toUpperCase();
                }

                String pinyinName = user.pinyinName;
                char c = StringUtils.isEmpty(pinyinName) ? '#' : pinyinName.toCharArray()[0];

                if (!StringUtils.isEmpty(pinyinName) && PinyinUtil.isEnglishLetter(c)) {
                    String sectionTitle = String.valueOf(Character.toUpperCase(c));
                    if (!sectionTitles.contains(sectionTitle)) {
                        sectionTitles.add(sectionTitle);
                        needNewSection = true;
                    }
                    // An open section is stored only when the next one starts or at the last user,
                    // so no empty section is ever added.
                    if (needNewSection) {
                        if (users.size() > 0) {
                            sections.add(users);
                        }
                        users = new ArrayList<>();
                        needNewSection = false;
                    }
                    users.add(user);
                    // The last user closes the open section; users becomes null because the loop
                    // ends here.
                    if (i == col - 1) {
                        if (users.size() > 0) {
                            sections.add(users);
                        }
                        users = null;
                    }

                } else {
                    if (!sectionTitles.contains("#")) {
                        sectionTitles.add("#");
                        needNewSection = true;
                    }
                    if (needNewSection) {
                        if (users.size() > 0) {
                            sections.add(users);
                        }
                        users = new ArrayList<>();
                        needNewSection = false;
                    }
                    users.add(user);
                    if (i == col - 1) {
                        if (users.size() > 0) {
                            sections.add(users);
                        }
                        users = null;
                    }
                }
            }
        }
    }

    @Override
    public void onRefreshDone() {
        // The bar is hidden when there are no sections; otherwise it gets the same titles as the
        // list.
        if (sections.size() == 0) {
            mAlphabetBar.setVisibility(View.GONE);
        } else {
            mAlphabetBar.setVisibility(View.VISIBLE);
            // 设置字母表
            mAlphabetBar.setLetters(sectionTitles);
            mAlphabetBar.setOnAlphabetTouchListener(new FriendsAlphabetListener(this));
        }
    }

    @Override
    public void showUnreadMessages(UnReadMsgResponse data) {
        if (data != null && data.isStatusOK()) {
            int newFriendsCount = data.getNewFansNum();
            headerHolder.setNewFriendsCount(newFriendsCount);

            headerHolder.setInviteCount(data.getNewInviteNum());
        }
    }

    @Override
    public void setHasFriends(boolean hasFriends) {
        mLv.setHasMore(hasFriends);
    }

    @Override
    public void showLoadMoreLoading() {
        mLv.showLoading();
    }

    @Override
    public void hideLoadMore() {
        mLv.showNoMore();
    }

    @Override
    public void setLoadMoreFailed(boolean failed) {
        mLv.setLoadMoreFailed(failed);
    }

    /**
     * Presents titles and sections as one sectioned list. Both lists must have the same length,
     * since the section count comes from titles and the item count from sections.
     */
    static class FriendsListAdapter extends SectionedAdapter {

        private List<String> titles;
        private List<ArrayList<FriendUser>> sections;
        private LayoutInflater inflater;

        FriendsListAdapter(Context context, List<String> titles, List<ArrayList<FriendUser>> sections) {
            inflater = LayoutInflater.from(context);
            this.titles = titles;
            this.sections = sections;
        }

        @Override
        public Object getSectionItem(int section, int position) {
            // Out-of-range or missing entries return null instead of throwing.
            return sections != null && section < sections.size() && sections.get(section) != null
                    && position < sections.get(section).size() ? sections.get(section).get(position)
                    : null;
        }

        @Override
        public long getSectionItemId(int section, int position) {
            // Every item reports id 0.
            return 0;
        }

        public int getCachedItemCount(int section) {
            // Section index plus one, plus the sizes of all earlier sections. With sizes [2, 3],
            // section 1 gives 1 + 1 + 2 = 4 and section 2 gives 2 + 1 + 5 = 8.
            int offset = section + 1;
            for (int index = 0; index < section; index++) {
                offset = offset + sections.get(index).size();
            }
            return offset;
        }

        @Override
        public int computeSectionCount() {
            return titles.size();
        }

        @Override
        public int getItemCount(int section) {
            return sections.get(section).size();
        }

        @Override
        public View getSectionView(int section, View convertView, ViewGroup parent) {
            FriendSectionHolder holder;
            // convertView is reused only when its tag is this holder type; otherwise a new row is
            // inflated.
            if (convertView != null && convertView.getTag() instanceof FriendSectionHolder) {
                holder = (FriendSectionHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.list_section_friends, parent, false);
                holder = new FriendSectionHolder(convertView);
                convertView.setTag(holder);
            }

            holder.tvAlphabetTitle.setText(titles.get(section));
            return convertView;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            // 第一步：初始化View holder
            FriendItemHolder holder;
            if (convertView != null && convertView.getTag() instanceof FriendItemHolder) {
                holder = (FriendItemHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.listitem_friends, parent, false);
                holder = new FriendItemHolder(convertView);
                convertView.setTag(holder);
            }

            // 第二步：绑定数据
            Object obj = getSectionItem(section, position);
            // A null item leaves the recycled row's old name and avatar in place.
            if (obj instanceof FriendUser) {
                FriendUser user = (FriendUser) obj;
                holder.tvNickname.setText(user.nickName);
                ImageLoader.setImageUrl(holder.sdvAvatar, user.smallHead);
            }

            // The background depends on the position within the section and on the section's size.
            ListBackgrounds.applyRankBackground(convertView, position, getItemCount(section));
            return convertView;
        }

    }

    class FriendHeaderHolder extends BindableHolder {
        @Bind(R.id.search_container_v)
        View mVSearch;
        @Bind(R.id.new_friends_container_v)
        SettingItemView mSivNewFriends;
        @Bind(R.id.invite_friends_container_v)
        SettingItemView mSivInviteFriends;
        @Bind(R.id.list_empty_viewstub)
        ViewStub mVsListEmpty;

        View container;
        final FriendsActivity activity = FriendsActivity.this;

        /**
         * Fields are used right after super, so super must bind them. The invite value text gets 8
         * dp right padding, bold yellow text and a 29 by 17 dp icon on its right.
         */
        FriendHeaderHolder(View view) {
            super(view);
            TextView valueTV = mSivInviteFriends.getValueTextView();
            if (valueTV != null) {
                valueTV.setPadding(0, 0, DensityUtil.dp2px(FriendsActivity.this, 8), 0);
                valueTV.setTextColor(ResourceUtil.getColor(R.color.text1_yellow));
                valueTV.setTypeface(valueTV.getTypeface(), Typeface.BOLD);

                TextViews.setRightDrawable(valueTV, R.drawable.ic_invite_friend_icon, DensityUtil.dp2px(FriendsActivity.this, 29), DensityUtil.dp2px(FriendsActivity.this, 17));
            }
        }

        /**
         * Only positive counts show a badge; zero leaves whatever badge was shown before.
         */
        void setNewFriendsCount(int num) {
            if (num > 0) {
                mSivNewFriends.showTipsCount(num);
            }
        }

        void setInviteCount(int num) {
            if (num > 0) {
                mSivInviteFriends.showTipsCount(num);
            }
        }

        void bindClicks() {
            mVSearch.setOnClickListener(new FriendHeaderSearchClickListener(this));
            mSivNewFriends.setOnClickListener(new FriendHeaderNewFriendsClickListener(this));
            mSivInviteFriends.setOnClickListener(new FriendHeaderInviteClickListener(this));
        }

        void showEmptyView() {
            // The stub is inflated at most once. The inflated view is kept and only toggled
            // afterward.
            if (container == null && mVsListEmpty != null) {
                container = mVsListEmpty.inflate();
            }
            ViewHelper.setVisible(container, true);
        }

        void hideEmptyView() {
            ViewHelper.setVisible(container, false);
        }
    }

    static class FriendItemHolder extends BindableHolder {
        @Bind(R.id.avatar_sdv)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.nickname_tv)
        TextView tvNickname;

        FriendItemHolder(View view) {
            super(view);
        }
    }

    static class FriendSectionHolder extends BindableHolder {
        @Bind(R.id.alphabet_title_tv)
        TextView tvAlphabetTitle;

        FriendSectionHolder(View view) {
            super(view);
        }
    }

}
