/*
 * Shows pushed messages in a paged list with pinned date headers. Each page delivered by the
 * presenter is appended to messages, which is cleared first when a first page carries items. The
 * whole list is then regrouped from scratch into two parallel lists: sectionDates holds one
 * formatted date per section, and sectionMessages holds that section's messages at the same index.
 * The adapter keeps references to those same two list objects, so regrouping them in place and
 * calling notifyDataSetChanged refreshes the screen. Load-more state from the presenter is passed
 * straight to the list view's footer.
 */
package cn.galvalin.fgame.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.common.widget.BorderRelativeLayout;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.MessageCenterPresenter;
import cn.galvalin.fgame.view.MessageCenterView;
import cn.galvalin.fgame.model.entity.CenterMessage;
import cn.galvalin.fgame.model.response.MessageCenterResponse;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.base.ListViewScrollListener;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.ui.base.SectionedAdapter;
import cn.galvalin.fgame.ui.widget.PinnedHeaderLoadMoreListView;
import cn.galvalin.fgame.util.TextViews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageCenterActivity extends LoadMoreRecyclerActivity
        implements MessageCenterView<MessageCenterResponse> {

    /**
     * Every message loaded so far, in arrival order. Grouping walks this order.
     */
    private List<CenterMessage> messages = new CopyOnWriteArrayList<>();

    /**
     * Index i here pairs with index i in sectionMessages. Both lists keep the same size after each
     * regroup.
     */
    private List<String> sectionDates = new ArrayList<>();
    private List<ArrayList<CenterMessage>> sectionMessages = new ArrayList<>();
    @Bind(R.id.pinned_lv)
    PinnedHeaderLoadMoreListView mLv;
    MessageCenterPresenter presenter;
    MessageCenterAdapter adapter;
    private long startTime = System.currentTimeMillis();

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.listview_pinned_header_load_more, root, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new MessageCenterPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.message_center);
        initListView();

    }

    /**
     * Only listeners are set here. The adapter is attached later, in initViews, when the first
     * response arrives.
     */
    private void initListView() {
        mLv.setPinHeaders(true);
        mLv.setOnScrollListener(new ListViewScrollListener(this));
        mLv.setOnItemClickListener(new MessageCenterItemListener(this));
        mLv.setOnLoadMoreListener(new MessageCenterRefreshListener(this));
    }
    /**
     * The first call creates the adapter over the shared lists. Later calls only notify, which
     * works because groupMessagesByDate clears and refills those same list objects instead of
     * replacing them.
     */
    private void initViews() {
        if (adapter == null) {
            adapter = new MessageCenterAdapter(this, sectionDates, sectionMessages);
            mLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showPagedResponse(MessageCenterResponse response, int pageIndex) {
        // A null, failed or empty response still regroups and refreshes, so the adapter is
        // attached on the first callback whatever its result.
        if (response != null && response.isStatusOK()) {
            CenterMessage[] array = response.getPushMsgs();
            if (array != null && array.length > 0) {
                // Clearing only happens inside the non-empty branch, so an empty first page leaves
                // earlier messages on screen.
                if (presenter.isFirstPage(pageIndex)) {
                    messages.clear();
                }
                Collections.addAll(messages, array);
            }
        }
        groupMessagesByDate();
        initViews();
    }

    /**
     * Rebuilds the two section lists from messages. It relies on messages that share a date being
     * adjacent, since each message goes into the bucket currently open. For example, dates
     * A,A,B,B,C give sectionDates [A,B,C] and sectionMessages [[m1,m2],[m3,m4],[m5]].
     */
    private void groupMessagesByDate() {

        if (sectionDates == null) {
            sectionDates = new ArrayList<>();
        } else {
            sectionDates.clear();
        }
        if (sectionMessages == null) {
            sectionMessages = new ArrayList<>();
        } else {
            sectionMessages.clear();
        }
        if (messages != null) {
            ArrayList<CenterMessage> sections = new ArrayList<>();
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                CenterMessage message = messages.get(i);
                // The formatted string is the section key, so two messages share a section exactly
                // when their formatted dates are equal.
                String date = DateUtil.formatDate(message.pubshTime);
                if (!sectionDates.contains(date)) {
                    sectionDates.add(date);
                    // For the first message the bucket is still empty, so no empty section is
                    // pushed ahead of it.
                    if (sections.size() > 0) {
                        sectionMessages.add(sections);
                    }
                    sections = new ArrayList<>();
                }

                sections.add(message);
                // The last message closes the final bucket, because no later date change would.
                // When messages is empty the loop never runs and both lists stay empty.
                if (i == len - 1) {
                    if (sections.size() > 0) {
                        sectionMessages.add(sections);
                    }
                    sections = null;
                }
            }
        }
    }

    @Override
    public void hideLoadMore() {
        mLv.showNoMore();
    }

    @Override
    public void showLoadMoreLoading() {
        mLv.showLoading();
    }

    @Override
    public void setLoadMoreFailed(boolean loadFailed) {
        mLv.setLoadMoreFailed(loadFailed);
    }

    @Override
    public void setHasMessages(boolean hasMessages) {
        mLv.setHasMore(hasMessages);

    }

    /**
     * Section adapter that reads the activity's sectionDates and sectionMessages by reference.
     * Each section is a date header followed by that date's message rows.
     */
    class MessageCenterAdapter extends SectionedAdapter {
        private LayoutInflater inflater;
        private List<String> sectionDates;
        private List<ArrayList<CenterMessage>> sectionMessages;
        final MessageCenterActivity activity = MessageCenterActivity.this;

        public MessageCenterAdapter(Context context, List<String> sectionDates,
                                    List<ArrayList<CenterMessage>> sectionMessages) {
            this.inflater = LayoutInflater.from(context);
            this.sectionDates = sectionDates;
            this.sectionMessages = sectionMessages;

        }

        @Override
        public Object getSectionItem(int section, int position) {
            // Returns null for an out-of-range section or position. getItemView then leaves the
            // row's texts untouched.
            if (sectionMessages != null && section < sectionMessages.size() &&
                    sectionMessages.get(section) != null && position < sectionMessages.get(section).size()) {
                return sectionMessages.get(section).get(position);
            }
            return null;
        }

        @Override
        public long getSectionItemId(int section, int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public int computeSectionCount() {
            return sectionDates != null ? sectionDates.size() : 0;
        }

        @Override
        public int getItemCount(int section) {
            // Does not check section against the list size. It relies on the section index staying
            // below computeSectionCount and on both lists having equal length.
            if (sectionMessages != null && sectionMessages.get(section) != null) {
                return sectionMessages.get(section).size();
            }
            return 0;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {

            // Inflates a row only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listitem_message_center, parent, false);
            }
            CenterMessageItemHolder holder;
            // A recycled view keeps its holder in the tag, which saves repeating the id lookups.
            if (convertView.getTag() instanceof CenterMessageItemHolder) {
                holder = (CenterMessageItemHolder) convertView.getTag();
            } else {
                holder = new CenterMessageItemHolder(convertView);
                convertView.setTag(holder);
            }
            Object item = getSectionItem(section, position);
            if (item instanceof CenterMessage) {
                final CenterMessage message = (CenterMessage) item;
                TextViews.setText(holder.tvContent, message.content);

                // There are three row looks. With no url and no title, only the spacer shows. With
                // no url but a title, the plain title shows. With a url, the clickable title
                // container shows. Every branch sets all of these views because a recycled row may
                // carry the previous row's visibility.
                if (StringUtils.isEmpty(message.url)) {
                    if (StringUtils.isEmpty(message.title)) {
                        ViewHelper.setVisible(holder.tvUnClickableTitle, false);
                        ViewHelper.setVisible(holder.vSpaceNoTitle, true);
                    } else {
                        ViewHelper.setVisible(holder.tvUnClickableTitle, true);
                        ViewHelper.setVisible(holder.vSpaceNoTitle, false);
                        TextViews.setText(holder.tvUnClickableTitle, message.title);
                    }
                    ViewHelper.setVisible(holder.vTitleContainer, false);
                } else {
                    TextViews.setText(holder.tvTitle, message.title);
                    ViewHelper.setVisible(holder.vSpaceNoTitle, false);
                    ViewHelper.setVisible(holder.tvUnClickableTitle, false);
                    ViewHelper.setVisible(holder.vTitleContainer, true);
                    // A fresh listener on each bind replaces the old one, so a recycled row always
                    // opens the message it currently shows.
                    holder.vTitleContainer.setOnClickListener(new MessageCenterClickListener(this, message));
                }
            }
            return convertView;
        }

        @Override
        public View getSectionView(int section, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listitem_section_time, parent, false);
            }
            CenterMessageSectionHolder holder;
            if (convertView.getTag() instanceof CenterMessageSectionHolder) {
                holder = (CenterMessageSectionHolder) convertView.getTag();
            } else {
                holder = new CenterMessageSectionHolder(convertView);
                convertView.setTag(holder);
            }

            // Not bounds-checked. The section index is expected to stay below sectionDates.size().
            String sectionDate = sectionDates.get(section);
            TextViews.setText(holder.tvDate, sectionDate);
            return convertView;
        }


        /**
         * Holds one message row's views after binding. The activity's adapter reads and toggles
         * these views on each bind.
         */
        class CenterMessageItemHolder extends BindableHolder {

            @Bind(R.id.un_clickable_title_tv)
            TextView tvUnClickableTitle;
            @Bind(R.id.title_tv)
            TextView tvTitle;

            @Bind(R.id.content_tv)
            TextView tvContent;
            @Bind(R.id.title_container_v)
            BorderRelativeLayout vTitleContainer;
            @Bind(R.id.no_title_space)
            View vSpaceNoTitle;

            public CenterMessageItemHolder(View itemView) {
                super(itemView);
            }
        }

        class CenterMessageSectionHolder extends BindableHolder {
            @Bind(R.id.date_tv)
            TextView tvDate;

            public CenterMessageSectionHolder(View itemView) {
                super(itemView);
            }
        }

    }
}
