/*
 * Header of a rank list that shows one user's entry and when the ranking was last updated. The
 * constructor asks the subclass for the user holder and attaches a click listener to its root, and
 * bind fills the user row and then the time line.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

public abstract class BaseRankHeaderViewHolder extends BindableHolder {

    @Bind(R.id.update_at)
    TextView tvUpdateAt;

    View itemView;
    BaseRankUserViewHolder userHolder;
    RankUser rankUser;

    public BaseRankHeaderViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // This is called from the base constructor, so subclass fields assigned in their own
        // constructors or initializers are not yet set when the subclass builds its user holder.
        userHolder = createUserViewHolder(itemView);
        userHolder.getRootView().setOnClickListener(new RankHeaderClickListener(this));
    }

    public abstract BaseRankUserViewHolder createUserViewHolder(View itemView);

    public void bind(RankUser rankUser, long lastUpdateTime) {
        bindUser(rankUser);
        bindUpdateTime(lastUpdateTime);
    }

    public void bindUser(RankUser rankUser) {
        this.rankUser = rankUser;
        // A null user hides the user row through setLoadingState(false), while the stored rankUser
        // is still replaced with null.
        if (rankUser == null) {
            setLoadingState(false);
        } else {
            setLoadingState(true);
            userHolder.bindFormattedUser(rankUser);
        }
    }

    public void bindUpdateTime(long lastUpdateTime) {
        // Zero means no update time and shows the no_update string; otherwise the formatted time
        // is placed into the update_at format string.
        if (lastUpdateTime == 0L) {
            String strNoUpdate = ResourceUtil.getString(R.string.no_update);
            TextViews.setText(tvUpdateAt, strNoUpdate);
        } else {
            String strTime = GameDisplayUtil.formatDateTime(lastUpdateTime);
            String strUpdateAt = ResourceUtil.getFormattedString(R.string.update_at, strTime);
            TextViews.setText(tvUpdateAt, strUpdateAt);
        }
    }

    public void setLoadingState(boolean finished) {
        userHolder.setRootVisible(finished);
    }

    public View getItemView() {
        return itemView;
    }

}
