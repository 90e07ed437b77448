/*
 * Lists the entries of a current game under a fixed header through LoadMoreAdapter's hooks, which
 * forward content rows to this class's create and bind methods. Each row shows time, nickname, the
 * numer value with two decimals and an avatar loaded from smallHead, on a background chosen by its
 * place in the list.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DateUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ListBackgrounds;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 游戏详情-当前游戏发起列表适配器
 */

public class IndexCurrentGameDetailAdapter extends LoadMoreAdapter {

    /**
     * The cast relies on createContentViewHolder only producing
     * IndexCurrentGameDetailItemViewHolder.
     */
    @Override
    public void bindContentViewHolder(BaseViewHolder2 holder, int position) {
        bindItem((IndexCurrentGameDetailItemViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder2 createContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * items is a raw List, and bindItem casts each element to GameUser, so an element of any other
     * type throws ClassCastException when its row is bound.
     */
    public IndexCurrentGameDetailAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.list_header_game, parent, false);
        return new HeaderViewHolder(itemView);
    }

    /**
     * Adds nothing to the base behaviour, and the header layout has no fields to fill.
     */
    @Override
    public void bindHeaderViewHolder(BaseViewHolder2 holder, int position) {
        super.bindHeaderViewHolder(holder, position);
    }

    public IndexCurrentGameDetailItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.listitem_game_current, parent, false);
        return new IndexCurrentGameDetailItemViewHolder(itemView);
    }

    public void bindItem(IndexCurrentGameDetailItemViewHolder holder, int position) {
        GameUser item = (GameUser) getItem(position);
        // A null item skips every setter, so a recycled row keeps its old content.
        if (null != item) {

            TextViews.setText(holder.tvTime, DateUtil.formatMonthDayTime(item.time));
            TextViews.setText(holder.tvNickname, item.nickName);
            // Unlike GameCurrentListAdapter, this adapter shows numer as a number with two
            // decimals, not as a trend label.
            TextViews.setText(holder.tvPredict, NumberFormatter.formatTwoDecimals(item.numer));
            ImageLoader.setImageUrl(holder.sdvAvatar, item.smallHead);

            // Same grouping call as GameCurrentListAdapter: the position, the data count and the
            // header flag.
            ListBackgrounds.applyGroupBackground(holder.vItemContainer, position, getDataCount(), hasHeader());

        }
    }

    static class HeaderViewHolder extends BaseViewHolder2 {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class IndexCurrentGameDetailItemViewHolder extends BaseViewHolder2 {
        @Bind(R.id.item_container_v)
        PosBorderLinearLayout vItemContainer;

        @Bind(R.id.time_tv)
        TextView tvTime;
        @Bind(R.id.nickname_tv)
        TextView tvNickname;
        @Bind(R.id.predict_tv)
        TextView tvPredict;

        @Bind(R.id.avatar_sdv)
        SimpleDraweeView sdvAvatar;

        public IndexCurrentGameDetailItemViewHolder(View itemView) {
            super(itemView);
        }
    }


}
