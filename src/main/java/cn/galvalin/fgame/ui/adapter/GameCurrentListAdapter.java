/*
 * Lists the users of the current game below a fixed header, through LoadMoreAdapter's hooks.
 * createContentViewHolder and bindContentViewHolder forward to this class's item methods, and the
 * header layout is inflated with nothing bound into it. Each row shows time, nickname and wager,
 * plus a prediction whose source field and form depend on the game type passed to the constructor.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;
import cn.galvalin.fgame.util.ListBackgrounds;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

import java.util.List;

/**
 * 当前游戏-列表
 * (根据玩法模式显示不同的预测内容)
 */

public class GameCurrentListAdapter extends LoadMoreAdapter {

    /**
     * The cast assumes every content holder came from createContentViewHolder, which only makes
     * GameCurrentListItemViewHolder.
     */
    @Override
    public void bindContentViewHolder(BaseViewHolder2 holder, int position) {
        bindItem((GameCurrentListItemViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder2 createContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * Game type that selects the prediction branch in bindItem; the constructor always overwrites
     * the initial 1.
     */
    private int mode = 1;


    public GameCurrentListAdapter(Context context, List<GameUser> items, int gameType) {
        super(context, items);
        mode = gameType;
    }

    /**
     * Always true; bindItem also passes this value to ListBackgrounds.applyGroupBackground.
     */
    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.list_header_current_game, parent, false);
        return new HeaderViewHolder(itemView);
    }

    public GameCurrentListItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.listitem_current_game, parent, false);
        return new GameCurrentListItemViewHolder(itemView);
    }

    public void bindItem(GameCurrentListItemViewHolder holder, int position) {
        GameUser item = (GameUser) getItem(position);
        // A null item leaves the recycled row's views as they were.
        if (null != item) {

            TextViews.setText(holder.tvTime, DateUtil.formatMonthDayTime(item.time));
            TextViews.setText(holder.tvNickname, item.nickName);

            // 按玩法模式显示预测内容
            switch (mode) {
                // For type 2, numer drives both the trend label and the arrow icon: numer 1 shows
                // ic_high and any other value shows ic_low. The icon is made visible as well.
                case 2:
                    TrendUtils.setTrendLabel(holder.tvPredict, item.numer);
                    ViewHelper.setVisible(holder.ivTendency, true);
                    holder.ivTendency.setImageResource(item.numer == 1 ? R.drawable.ic_high : R.drawable.ic_low);
                    break;
                // Type 3 writes area text from orderArea and type 4 writes the option name; any
                // other type leaves tvPredict untouched.
                case 3:
                    TrendUtils.setAreaText(holder.tvPredict, item.orderArea);
                    break;
                case 4:
                    TextViews.setText(holder.tvPredict, item.optionName);
                    break;
                default:
                    break;
            }

            TextViews.setText(holder.tvWager, NumberFormatter.formatInteger(item.billDiamondNum));
            // The background depends on the row's position among getDataCount() items, with the
            // header flag passed along.
            ListBackgrounds.applyGroupBackground(holder.vItemContainer, position, getDataCount(), hasHeader());

        }
    }

    static class HeaderViewHolder extends BaseViewHolder2 {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder whose six fields are filled from listitem_current_game by the matching ViewBinder
     * class.
     */
    static class GameCurrentListItemViewHolder extends BaseViewHolder2 {
        @Bind(R.id.item_container_v)
        PosBorderLinearLayout vItemContainer;

        @Bind(R.id.time_tv)
        TextView tvTime;
        @Bind(R.id.nickname_tv)
        TextView tvNickname;
        @Bind(R.id.predict_tv)
        TextView tvPredict;
        @Bind(R.id.tendency_iv)
        ImageView ivTendency;
        @Bind(R.id.wager_tv)
        TextView tvWager;

        public GameCurrentListItemViewHolder(View itemView) {
            super(itemView);
        }
    }


}
