/*
 * Fills one cash record row with its type name, title, formatted time, bill id and status. It also
 * shows the money change as a signed yuan string, coloured by TrendUtils.getChangeColor. The
 * record must not be null, since every field is read from it directly.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.CashRecord;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

public class RealAccountDetailItemViewHolder extends BindableHolder {

    @Bind(R.id.type)
    TextView mTvType;

    @Bind(R.id.title)
    TextView mTvTitle;

    @Bind(R.id.time)
    TextView mTvTime;

    @Bind(R.id.id)
    TextView mTvId;

    @Bind(R.id.status)
    TextView mTvStatus;

    @Bind(R.id.money_change)
    TextView mTvMoneyChange;

    public RealAccountDetailItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(CashRecord record){
        TextViews.setText(mTvType, record.recordTypeName);
        TextViews.setText(mTvTitle, record.recordTitle);
        // recordTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
        // For example, 1000000 becomes 1000000000L with no int overflow.
        TextViews.setText(mTvTime, DateUtil.formatMonthDayTime(record.recordTime * 1000L));
        TextViews.setText(mTvId, "单号: " + record.recordId);
        TextViews.setText(mTvStatus, record.recordStatus);
        TextViews.setText(mTvMoneyChange, NumberFormatter.formatSignedYuan(record.moneyChange));
        // The colour is recomputed on every bind, so a recycled row never keeps the previous
        // record's colour.
        mTvMoneyChange.setTextColor(TrendUtils.getChangeColor(record.moneyChange));
    }
}
