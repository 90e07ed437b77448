/*
 * Holds one statistics row's views: the container whose background the adapter sets by position,
 * the time or issue text, the title, the stake, the per-game result and a small diamond icon. It
 * keeps the adapter passed in.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;

/*
 * 我的统计单项 listitem_my_statistics.xml
 */
class MyStatisticsItemViewHolder extends BaseViewHolder2 {

    /**
     * Handed to ListBackgrounds.applyGroupBackground each time the row is bound.
     */
    @Bind(R.id.item_container_v)
    PosBorderLinearLayout vItemContainer;
    /**
     * 时间.
     */
    @Bind(R.id.time_tv)
    TextView tvTime;

    /**
     * 标题
     */
    @Bind(R.id.title_tv)
    TextView tvTitle;

    /**
     * 小钻石图标
     */
    @Bind(R.id.diamond_small_iv)
    ImageView ivDiamondSmall;

    /**
     * 副标题：钻石数.
     */
    @Bind(R.id.diamond_tv)
    TextView tvDiamond;

    /**
     * 单场盈亏.
     */
    @Bind(R.id.single_game_earn_tv)
    TextView tvSingleGameEarn;

    /**
     * The adapter.
     */
    final MyStatisticsAdapter adapter;

    public MyStatisticsItemViewHolder(MyStatisticsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
