/*
 * Fills a trade record row and keeps the bound record for RealRecordClickListener, which the
 * constructor attaches to the whole row. billStatus 1 shows the ongoing tag and hides the cash
 * block. Any other status shows the closing direction, the signed earnings in their change colour,
 * and a settlement status whose red dot follows hasNews.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RealRecord;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.widget.RedDotTextView;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

public class RealRecordViewHolder extends BindableHolder {
    @Bind(R.id.on_going)
    TextView mTvOnGoing;

    @Bind(R.id.product_name)
    TextView mTvProductName;

    @Bind(R.id.serial)
    TextView mTvSerial;

    @Bind(R.id.bill_direction)
    TextView mTvBillDirection;

    @Bind(R.id.bill_money)
    TextView mTvBillMoney;

    @Bind(R.id.earn)
    TextView mTvEarn;

    @Bind(R.id.status_text)
    RedDotTextView mTvStatus;

    @Bind(R.id.result)
    TextView mTvResult;

    @Bind(R.id.cash_layout)
    View mCashLayout;

    /**
     * The last bound record, read by the click listener; it is null until the first bind.
     */
    RealRecord record;

    public RealRecordViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new RealRecordClickListener(this));
    }

    public void bind(RealRecord record){
        // The record is stored before the views change, so a click opens the record this row
        // shows.
        this.record = record;
        // Product name and serial are written only when a product is attached.
        if (record.product != null){
            TextViews.setText(mTvProductName, record.product.productName);
            TextViews.setText(mTvSerial, record.product.productSerial);
        }
        TextViews.setText(mTvBillDirection, TrendUtils.getDirectionLabel(record.billUpDown));
        TextViews.setText(mTvBillMoney, NumberFormatter.formatMoney(record.billMoney));

        // Example: billStatus 1 shows mTvOnGoing, hides mCashLayout and sets the result to the
        // not-yet-due label. billStatus 2 or 3 takes the else branch and also picks a status line.
        if (record.billStatus == 1){
            ViewHelper.setVisible(mTvOnGoing, true);
            ViewHelper.setVisible(mCashLayout, false);
            TextViews.setText(mTvResult, "未到期");
        }else{
            // The result here is the closing direction, taken from closeUpDown rather than
            // billUpDown.
            TextViews.setText(mTvResult, TrendUtils.getDirectionLabel(record.closeUpDown));
            ViewHelper.setVisible(mTvOnGoing, false);
            ViewHelper.setVisible(mCashLayout, true);
            TextViews.setText(mTvEarn, NumberFormatter.formatSignedYuan(record.earnMoney));
            mTvEarn.setTextColor(TrendUtils.getChangeColor(record.earnMoney));
            if (record.billStatus == 2){
                TextViews.setText(mTvStatus, "资金结算在途");
            }else   if (record.billStatus == 3){
                TextViews.setText(mTvStatus, "资金结算到账");
            }
            // The dot follows hasNews for every status other than 1, including values besides 2
            // and 3.
            mTvStatus.setDotDisplay(record.hasNews);
        }

    }
}
