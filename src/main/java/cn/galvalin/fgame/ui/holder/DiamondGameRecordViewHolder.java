/*
 * Binds a casino game record: the shared fields through GameRecordViewHolder.bind, then the bet
 * diamond count, and, when the layout has a cup view, the cups earned. The cup text carries a
 * sign, and its colour comes from TrendUtils.getChangeColor.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

/**
 * 记录条目ViewHolder（绑定 娱乐场记录）
 *
 */
public class DiamondGameRecordViewHolder extends GameRecordViewHolder {
    @Bind(R.id.value_diamond_tv)
    TextView mTvGameDiamond;
    @Bind(R.id.cup_tv)
    TextView mTvEarnCup;

    public DiamondGameRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(GameRecord record) {
        super.bind(record);

        // 娱乐场：下注钻石数
        TextViews.setText(mTvGameDiamond, NumberFormatter.formatInteger((double) record.billDiamondNum));

        // mTvEarnCup is optional in this layout and can be null, in which case the whole cup step
        // is skipped.
        if (null != mTvEarnCup) {
            if (record.earnCup == 0) {//没有获得奖杯，就隐藏
                ViewHelper.setVisible(mTvEarnCup, false);
            } else {
                // 娱乐场：获得的奖杯数
                TextViews.setText(mTvEarnCup, NumberFormatter.formatSignedInteger(record.earnCup));
                //根据奖杯数显示不同颜色
                mTvEarnCup.setTextColor(TrendUtils.getChangeColor(record.earnCup));
                // Visibility is set in both branches because a recycled row may still be hidden
                // from an earlier record with zero cups.
                ViewHelper.setVisible(mTvEarnCup, true);

            }
        }
    }
}
