/*
 * Base holder for a ranking header that shows when the ranking was last updated, plus an embedded
 * row for the current user. The constructor wraps the row under R.id.me in a RankUserViewHolder.
 * setRankUser then fills and shows that row, or hides it.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtils;
import cn.galvalin.fgame.util.TextViewUtils;
import cn.galvalin.fgame.util.TimeUtils;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.base.BaseViewHolder;

public abstract class BaseRankHeaderViewHolder extends BaseViewHolder {

    View itemView;
    RankUser rankUser;
    @Bind(R.id.update_at)
    TextView tvUpdateAt;
    RankUserViewHolder meHolder;

    public BaseRankHeaderViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // The me row must exist inside the header layout, and its click listener is handed this
        // header.
        meHolder = new RankUserViewHolder(ButterKnife.findById(itemView, R.id.me));
        meHolder.getItemView().setOnClickListener(new MeClickListener(this));
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    public void showUpdateAt(long updateAt) {
        // Zero means no update time, so the no-update text replaces a formatted time.
        if (updateAt == 0) {
            TextViewUtils.setText(tvUpdateAt, ResourceUtils.getString(R.string.no_update));
        } else {
            TextViewUtils.setText(tvUpdateAt, ResourceUtils.getString(R.string.update_at, TimeUtils.formatTime(updateAt)));
        }
    }

    public void setRankUser(RankUser rankUser) {
        this.rankUser = rankUser;
        // A null user only hides the me row and leaves its previous contents in place.
        if(rankUser==null){
            setMeVisible(false);
        }else {
            setMeVisible(true);
            meHolder.bindRankUserWithRank(rankUser);
        }
    }

    public void setMeVisible(boolean visible) {
        meHolder.setItemVisible(visible);
    }
}
