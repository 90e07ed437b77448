/*
 * Renders one betting record: the game title, the issue number, a label and value for the bet, and
 * a label and value for the result. Four protected text methods switch on guessingTypeId with
 * cases 1 to 4, and any other id yields an empty string; subclasses can override them. bind first
 * stores the record for getRecord, then picks one of two states. Status 3 shows the earnings and
 * the actual result. Any other status hides the earnings, shows the draw time with the 开奖 suffix,
 * and uses 未开奖 as the result.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.widget.DrawableTextView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

/**
 * 记录条目ViewHolder
 */
public abstract class GameRecordViewHolder extends BindableHolder {

    @Bind(R.id.game_full_title_tv)
    TextView mTvFullTitle;
    @Bind(R.id.title_tv)
    TextView mTvTitle;
    @Bind(R.id.key_bet_tv)
    TextView mTvGameKey;
    @Bind(R.id.value_bet_tv)
    TextView mTvGameValue;
    @Bind(R.id.key_result_tv)
    TextView mTvResultKey;
    @Bind(R.id.value_result_tv)
    TextView mTvResultValue;
    @Bind(R.id.waiting_tips_tv)
    TextView mTvOpenPrice;
    @Bind(R.id.earn_layout)
    View mEarnLayout;
    @Bind(R.id.value_bet_result_tiv)
    DrawableTextView mDtvEarn;
    /**
     * The last record passed to bind, returned by getRecord; null until the first bind.
     */
    private GameRecord record;

    public GameRecordViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * 绑定 押注记录
     *
     * @param record 押注记录 entity
     */
    public void bind(GameRecord record) {
        this.record = record;
        // 娱乐场全标题
        TextViews.setText(mTvFullTitle, record.gameFullTitle);
        // 游戏期号
        TextViews.setText(mTvTitle, GameDisplayUtil.formatIssueNo(record.title));
        // 下注内容
        TextViews.setText(mTvGameKey, getKeyText(record));
        TextViews.setText(mTvGameValue, getValueText(record));
        // 开奖结果项目
        TextViews.setText(mTvResultKey, getResultKeyText(record));
        // status 3：已开奖
        if (record.status == 3) {
            // Both views have their visibility set in each branch, so a recycled row never shows
            // the earnings and the draw-time tip together.
            ViewHelper.setVisible(mEarnLayout, true);
            ViewHelper.setVisible(mTvOpenPrice, false);
            // 押注结果
            TrendUtils.setChangeText(mDtvEarn, record.earnDiamond);
            TextViews.setText(mTvResultValue, getResultValueText(record));
        } else {
            ViewHelper.setVisible(mEarnLayout, false);
            ViewHelper.setVisible(mTvOpenPrice, true);
            // openPrize is formatted as month, day and time, then suffixed, so the tip reads as
            // the date of the draw.
            TextViews.setText(mTvOpenPrice, DateUtil.formatMonthDayTime(record.openPrize) + " 开奖");
            TextViews.setText(mTvResultValue, "未开奖");
        }
    }

    public GameRecord getRecord() {
        return record;
    }

    /**
     * 获取 投注 项目文字
     */
    protected String getKeyText(GameRecord record) {
        String out = "";
        // Types 2 and 4 share the same direction label; an unknown type leaves the label empty.
        switch (record.guessingTypeId) {
            case 1:
                out = "指数预测： ";
                break;
            case 2:
                out = "预测方向： ";
                break;
            case 3:
                out = "区间预测： ";
                break;
            case 4:
                out = "预测方向： ";
                break;
        }
        return out;
    }

    /**
     * 获取 投注 内容文字
     */
    protected String getValueText(GameRecord record) {
        String out = "";
        switch (record.guessingTypeId) {
            case 1:
                // 指数预测，保留两位小数
                out = NumberFormatter.formatTwoDecimals(record.numer);
                break;
            case 2:
                // 预测方向
                out = TrendUtils.getTrendLabel(record.numer);
                break;
            case 3:
                // 区间预测，格式化区间
                out = null == record.orderArea ? "" : GameDisplayUtil.formatAreaRange(record.orderArea);
                break;
            case 4:
                // 预测结果
                out = record.optionName;
                break;
        }
        return out;
    }

    /**
     * 获取 开奖结果 项目文字
     */
    protected String getResultKeyText(GameRecord record) {
        String out = "";
        switch (record.guessingTypeId) {
            case 1:
                out = "实际指数： ";
                break;
            case 2:
                out = "实际方向： ";
                break;
            case 3:
                out = "实际涨跌幅： ";
                break;
            case 4:
                out = "实际方向： ";
                break;
        }
        return out;
    }

    /**
     * 获取 开奖结果 内容文字
     */
    protected String getResultValueText(GameRecord record) {
        String out = "";
        switch (record.guessingTypeId) {
            case 1:
                // Dividing by the float literal 10000f keeps the fraction even when closingIndex
                // is an integer type. For example, 325678 becomes 32.5678 before two-decimal
                // formatting.
                out = NumberFormatter.formatTwoDecimals(record.closingIndex / 10000f);
                break;
            case 2:
                // Type 2 reads closingNumer for the actual direction, while the bet value used
                // numer with getTrendLabel.
                out = TrendUtils.getDirectionLabel(record.closingNumer);
                break;
            case 3:
                // 指数涨跌幅，百分比格式化
                out = NumberFormatter.formatSignedPercent(record.indexChangeRate, 2);
                break;
            case 4:
                // 收盘结果
                out = record.closeOption;
                break;
        }
        return out;
    }
}
