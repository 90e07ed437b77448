/*
 * Holds the header views the adapter fills: three StatisticItemView totals, the game-type label
 * and its clickable area, the outer container whose height the adapter switches, and the stub for
 * the empty-list view. It also keeps the adapter that created it.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.widget.StatisticItemView;

/**
 * 我的统计头部 list_header_my_statistics.xml
 */
class MyStatisticsHeaderViewHolder extends BaseViewHolder2 {

    /**
     * container.
     */
    @Bind(R.id.header_container_v)
    View vHeaderContainer;

    /**
     * 选择场次
     */
    @Bind(R.id.select_game_container_v)
    View vSelectGameContainer;

    /**
     * 场次名称
     */
    @Bind(R.id.games_tv)
    TextView tvGameType;
    /**
     * 空列表 viewStub.
     */
    @Bind(R.id.list_empty_viewstub)
    ViewStub vsEmptyList;

    /**
     * 列表头部—累计参与场次.
     */
    @Bind(R.id.total_game_container)
    StatisticItemView mContainerTotalGame;
    /**
     * 列表头部—钻石总数.
     */
    @Bind(R.id.total_diamonds_container)
    StatisticItemView mContainerDiamonds;
    /**
     * 列表头部—本周累计盈亏.
     */
    @Bind(R.id.weekly_diamond_earn_container)
    StatisticItemView mContainerWeeklyDiamondEarn;

    /**
     * The adapter.
     */
    final MyStatisticsAdapter adapter;

    public MyStatisticsHeaderViewHolder(MyStatisticsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // This line dereferences a bound field, so the views must already be bound by the time
        // super returns; otherwise it throws NullPointerException.
        mContainerWeeklyDiamondEarn.setRightVisible(false);
    }
}
