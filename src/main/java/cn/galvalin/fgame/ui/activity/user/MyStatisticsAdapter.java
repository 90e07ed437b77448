/*
 * Adapter for the statistics list: one header showing the user's totals and a game-type picker,
 * followed by one row per GameRecord from the activity's list. The activity reference supplies the
 * selected type for the header label. The response given at construction supplies the header
 * numbers and stays fixed for this adapter's life. Binding the header also switches between a
 * full-height empty state and a content-height header, depending on the item count. Header and row
 * holders are inflated from their layouts and each is handed this adapter.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.model.response.MyStatisticsResponse;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.dialog.ListDialog;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.ListBackgrounds;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

import java.util.List;

/**
 * list_header_my_statistics.xml
 * listitem_my_statistics.xml
 */
class MyStatisticsAdapter extends LoadMoreAdapter<GameRecord, MyStatisticsItemViewHolder> {
    /**
     * The activity.
     */
    final MyStatisticsActivity activity;

    /**
     * 头部数据 — 总钻石、本周盈亏
     */
    private MyStatisticsResponse response;

    /**
     * 空列表占位
     */
    private View emptyView;

    /**
     * records is the activity's list. The activity appends to it and calls notifyDataSetChanged
     * rather than handing new data to this adapter.
     */
    public MyStatisticsAdapter(MyStatisticsActivity activity, Context context, List records, MyStatisticsResponse response) {
        super(context, records);
        this.activity = activity;
        this.response = response;
    }


    /**
     * 显示游戏类型对话框
     */
    final void showGameTypeDialog() {
        // Items come from TAB_TITLES in order, and the click listener receives both this adapter
        // and the dialog.
        final ListDialog dialog = new ListDialog(activity);
        dialog.setItems(MyStatisticsActivity.TAB_TITLES, new DialogItemClickListener(this, dialog));
        dialog.show();
    }


    public void bindItemViewHolder( MyStatisticsItemViewHolder viewHolder, int position) {
        GameRecord item = (GameRecord) getItem(position);
        // A null item skips binding, so a recycled holder keeps the text from its previous record.
        if (item != null) {
            // Records with guessingTypeId 4 show a formatted time; every other type shows an issue
            // number formatted from title.
            if(item.guessingTypeId == 4) {
                viewHolder.tvTime.setText(GameDisplayUtil.formatDateTime(item.time));
            } else {
                viewHolder.tvTime.setText(GameDisplayUtil.formatIssueNo(item.title));
            }
            viewHolder.tvTitle.setText(item.gameFullTitle);

            /**
             * 勾选金额
             */
            TextViews.setText(viewHolder.tvDiamond, NumberFormatter.formatInteger(item.billDiamondNum));
            /**
             * 盈利
             */
            TextViews.setText(viewHolder.tvSingleGameEarn, NumberFormatter.formatSignedLong(item.earnDiamond));
            /**
             * 按盈亏设置颜色
             */
            TrendUtils.setChangeColor(viewHolder.tvSingleGameEarn, item.earnDiamond);
            // The container gets its background from the row's position, the total count and
            // hasHeader (always true).
            ListBackgrounds.applyGroupBackground(viewHolder.vItemContainer, position, getItemCount(), hasHeader());

        }
    }

    @Override
    public void bindContentViewHolder(MyStatisticsItemViewHolder viewHolder, int position) {
        bindItemViewHolder(viewHolder, position);
    }

    @Override
    public void bindHeaderViewHolder(BaseViewHolder2 viewHolder, int position) {
        // This is the response from the first page that built this adapter. If it has no user
        // info, the header is left unbound.
        GameUser userGameInfo = response.getUserGameInfo();
        if(viewHolder instanceof MyStatisticsHeaderViewHolder && userGameInfo != null) {
            MyStatisticsHeaderViewHolder holder = (MyStatisticsHeaderViewHolder) viewHolder;
            /**
             * 列表头部—累计参与场次
             */
            holder.mContainerTotalGame.setValueTxt(NumberFormatter.formatInteger(userGameInfo.totalGame));
            /**
             * 列表头部—钻石总数
             */
            holder.mContainerDiamonds.setValueTxt(NumberFormatter.formatInteger(userGameInfo.diamondNum));
            /**
             * 列表头部—本周累计盈亏
             */
            TrendUtils.setChangeColor(holder.mContainerWeeklyDiamondEarn.getValueTextView(),userGameInfo.weekDiamondEarn);
            holder.mContainerWeeklyDiamondEarn.setValueTxt(NumberFormatter.formatSignedLong(userGameInfo.weekDiamondEarn));

            // selectedGameType indexes TAB_TITLES, so it must stay within 0 to 4.
            holder.tvGameType.setText(MyStatisticsActivity.TAB_TITLES[activity.selectedGameType]);

            // A new listener is set on every bind, replacing the old one on a rebound header.
            holder.vSelectGameContainer.setOnClickListener( new HeaderClickListener(this));
            /**
             * 列表无数据时，需要把头部的剩余空间占满
             */
            if( getItemCount() == 1) {
                /**
                 * 已经inflate过就不再inflate
                 */
                if(emptyView == null && holder.vsEmptyList != null) {
                    // A ViewStub can be inflated only once, so the inflated view is kept in
                    // emptyView and reused on later binds.
                    emptyView = holder.vsEmptyList.inflate();
                }
                /**
                 * 头部占满整个列表
                 */
                if(holder.vHeaderContainer != null) {
                    // When getItemCount() is 1, the header takes the full height so the empty view can
                    // fill the list.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    holder.vHeaderContainer.setLayoutParams(params);
                }
                ViewHelper.setVisible(emptyView, true);
            } else {
                /**
                 * 头部高度随内容
                 */
                if(holder.vHeaderContainer != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The same header holder can be rebound after it was stretched, so its height
                    // is set back to wrap content here.
                    holder.vHeaderContainer.setLayoutParams(params);
                }
                ViewHelper.setVisible(emptyView, false);
            }
        }
    }

    @Override
    public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the parent for its layout params but not attached; the holder
        // looks up its fields from it.
        MyStatisticsHeaderViewHolder headerViewHolder = new MyStatisticsHeaderViewHolder(this, getInflater().inflate(R.layout.list_header_my_statistics, parent, false));
        return headerViewHolder;
    }

    @Override
    public boolean hasHeader() {
        // Always true, so a header holder is always created and ListBackgrounds is told a header
        // exists.
        return true;
    }

    @Override
    public MyStatisticsItemViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated the same way and gets this adapter.
        MyStatisticsItemViewHolder holder = new MyStatisticsItemViewHolder(this, getInflater().inflate(R.layout.listitem_my_statistics, parent, false));
        return holder;
    }

}
