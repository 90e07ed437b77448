/*
 * Fills one row of the game record list from a GameRecord. bind lets the base holder run first,
 * then bindRecord picks labels and values by guessingTypeId (1 to 4) and resizes the row container
 * to one of two cached heights. It then switches between a waiting state and a result state by
 * status, where only status 3 shows results. The three pixel sizes are read once into static
 * fields shared by every instance.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.TimeFormatUtil;
import cn.galvalin.common.util.ViewVisibilityUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.holder.BaseItemHolder;
import cn.galvalin.fgame.util.DiamondFormatter;
import cn.galvalin.fgame.util.GameTextUtil;
import cn.galvalin.fgame.util.TextViewUtil;
import cn.galvalin.fgame.util.TitleUtil;
import cn.galvalin.fgame.util.ViewUtil;

class MineGameRecordAdapter$GameRecordItemHolder extends BaseItemHolder<GameRecord> {
    @Bind(R.id.item_container_v)
    View itemContainer;
    @Bind(R.id.game_full_title_tv)
    TextView tvGameFullTitle;
    @Bind(R.id.title_tv)
    TextView tvTitle;
    @Bind(R.id.key_bet_tv)
    TextView tvKeyBet;
    @Bind(R.id.value_bet_tv)
    TextView tvValueBet;
    @Bind(R.id.value_result_tv)
    TextView tvValueResult;
    @Bind(R.id.key_result_tv)
    TextView tvKeyResult;
    @Bind(R.id.key_bet_diamond_tv)
    TextView tvKeyBetDiamond;
    @Bind(R.id.value_bet_diamond_tv)
    TextView tvValueBetDiamond;
    @Bind(R.id.waiting_tips_tv)
    TextView tvWaitingTips;
    @Bind(R.id.value_bet_result_tiv)
    TextView tivValueBetResult;
    @Bind(R.id.cup_tiv)
    TextView tvCup;
    @Bind(R.id.bet_result_container)
    View mVBetResultContainer;
    @Bind(R.id.arrow_iv)
    View ivArrow;
    /**
     * Pixel sizes are read once from dimension resources and shared by all holders. marginBottom
     * is handed to the base holder through getMarginBottom, and the two heights are the row
     * heights for type 1 and for every other type.
     */
    private static final int marginBottom = ViewUtil.getDimensionPixelSize(R.dimen.list_item_margin_bottom_15dp);
    private static final int indexHeight = ViewUtil.getDimensionPixelSize(R.dimen.game_record_index_height);
    private static final int normalHeight = ViewUtil.getDimensionPixelSize(R.dimen.game_record_normal_height);

    public MineGameRecordAdapter$GameRecordItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * Holders are recycled, so every view whose text or visibility varies between records is set
     * on each call, in both branches, rather than left to layout defaults.
     */
    public void bindRecord(GameRecord model) {
        TextViewUtil.setText(this.tvGameFullTitle, model.gameFullTitle);
        // Type 4 records have no title line; any other type shows the formatted title.
        if (model.guessingTypeId != 4) {
            ViewVisibilityUtil.setVisible(this.tvTitle, true);
            TextViewUtil.setText(this.tvTitle, GameTextUtil.formatTitle(model.title));
        } else {
            ViewVisibilityUtil.setVisible(this.tvTitle, false);
        }
        // Type 1 rows hide the diamond stake and use the index height; every other type shows the
        // stake and uses the normal height.
        if (model.guessingTypeId == 1) {
            ViewVisibilityUtil.setVisible(this.tvKeyBetDiamond, false);
            ViewVisibilityUtil.setVisible(this.tvValueBetDiamond, false);
            ViewGroup.LayoutParams lp = this.itemContainer.getLayoutParams();
            // Layout params are reapplied only when the height actually changes, so a row that
            // already has the right size does not request a new layout on every bind.
            if (lp.height != indexHeight) {
                lp.height = indexHeight;
                this.itemContainer.setLayoutParams(lp);
            }
        } else {
            ViewVisibilityUtil.setVisible(this.tvKeyBetDiamond, true);
            ViewVisibilityUtil.setVisible(this.tvValueBetDiamond, true);
            TextViewUtil.setText(this.tvKeyBetDiamond, "投入钻石： ");
            TextViewUtil.setText(this.tvValueBetDiamond, DiamondFormatter.formatDiamond((double) model.billDiamondNum));
            ViewGroup.LayoutParams lp = this.itemContainer.getLayoutParams();
            if (lp.height != normalHeight) {
                lp.height = normalHeight;
                this.itemContainer.setLayoutParams(lp);
            }
        }
        // These stay empty when guessingTypeId is not 1 to 4, so such a record shows blank labels
        // and values.
        String keyTips = "";
        String keyResultTips = "";
        String valueTips = "";
        String valueResultTips = "";
        switch (model.guessingTypeId) {
            case 1:
                keyTips = "指数预测： ";
                keyResultTips = "实际指数： ";
                valueTips = DiamondFormatter.formatNumber(model.numer);
                // closingIndex is held scaled by 10000; for example 32105000 becomes 3210.5 before
                // formatting.
                valueResultTips = DiamondFormatter.formatNumber(model.closingIndex / 10000.0f);
                break;
            case 2:
                keyTips = "预测方向： ";
                keyResultTips = "实际方向： ";
                valueTips = GameTextUtil.formatDirection(model.numer);
                valueResultTips = GameTextUtil.formatClosingDirection(model.closingNumer);
                break;
            case 3:
                keyTips = "区间预测： ";
                keyResultTips = "实际涨跌幅： ";
                // A null orderArea shows an empty prediction instead of being passed to
                // formatArea.
                valueTips = model.orderArea == null ? "" : TitleUtil.formatArea(model.orderArea);
                // indexChangeRate is divided by 100 and shown with two decimals, so 153 yields
                // 1.53.
                valueResultTips = DiamondFormatter.formatDecimal(model.indexChangeRate / 100.0f, 2);
                break;
            case 4:
                keyTips = "预测方向： ";
                keyResultTips = "实际方向： ";
                valueTips = model.optionName;
                valueResultTips = model.closeOption;
                break;
        }
        TextViewUtil.setText(this.tvKeyBet, keyTips);
        TextViewUtil.setText(this.tvKeyResult, keyResultTips);
        TextViewUtil.setText(this.tvValueBet, valueTips);
        TextViewUtil.setText(this.tvValueResult, valueResultTips);
        // Status 3 shows the result container and hides the waiting tip; any other status does the
        // reverse. The arrow appears only for a type 1 record with status 3.
        ViewVisibilityUtil.setVisible(this.tvWaitingTips, model.status != 3);
        ViewVisibilityUtil.setVisible(this.mVBetResultContainer, model.status == 3);
        ViewVisibilityUtil.setVisible(this.ivArrow, model.guessingTypeId == 1 && model.status == 3);
        // The listener is cleared in every other case, so a recycled row does not keep the click
        // handler of an earlier type 1 record.
        if (model.guessingTypeId != 1 || model.status != 3) {
            this.mVBetResultContainer.setOnClickListener(null);
        } else {
            this.mVBetResultContainer.setOnClickListener(new BetResultClickListener(this, model));
        }
        // Before status 3, the result value is replaced by the not-drawn text and the tip shows
        // the formatted openPrize time. The early return means tvCup and tivValueBetResult are
        // only updated for status 3.
        if (model.status != 3) {
            TextViewUtil.setText(this.tvValueResult, "未开奖");
            TextViewUtil.setText(this.tvWaitingTips, TimeFormatUtil.format(model.openPrize) + " 开奖");
            return;
        }
        // The cup text is hidden for type 1 and for a zero earnCup. Otherwise its earn text is set
        // before it is made visible.
        if (model.guessingTypeId == 1) {
            ViewVisibilityUtil.setVisible(this.tvCup, false);
        } else if (model.earnCup == 0) {
            ViewVisibilityUtil.setVisible(this.tvCup, false);
        } else {
            GameTextUtil.setEarnText(this.tvCup, model.earnCup);
            ViewVisibilityUtil.setVisible(this.tvCup, true);
        }
        GameTextUtil.setEarnText(this.tivValueBetResult, model.earnDiamond);
    }

    /**
     * The base bind runs first, then the record fields are applied on top.
     */
    @Override
    public void bind(GameRecord model, int viewType, int position) {
        super.bind(model, viewType, position);
        bindRecord(model);
    }

    /**
     * Returns the view bound from item_container_v, the same view whose height bindRecord adjusts.
     */
    @Override
    public View getItemContainer() {
        return this.itemContainer;
    }

    /**
     * Returns the cached list_item_margin_bottom_15dp size, identical for every row.
     */
    @Override
    public int getMarginBottom() {
        return marginBottom;
    }
}
