/*
 * Shows one top-ranked user: weekly diamond count, nickname, avatar loaded from a URL, and a big
 * medal icon for ranks 1 to 3. The constructor attaches SingleTopUserClickListener to the whole
 * row. That listener reads rankUser at click time, so each bind decides which user page a tap
 * opens.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;

import com.facebook.drawee.view.SimpleDraweeView;

public class SingleTopUserViewHolder extends BindableHolder {
    @Bind(R.id.diamond_count)
    TextView tvDiamondCount;

    @Bind(R.id.nickname)
    TextView tvNickname;

    @Bind(R.id.avatar)
    SimpleDraweeView sdvAvatar;

    @Bind(R.id.rank_icon)
    ImageView ivRankIcon;

    /**
     * Read by SingleTopUserClickListener; it is null until bind is given a user.
     */
    RankUser rankUser;

    /**
     * A reference to the row view, kept so setItemViewHidden can change its visibility later.
     */
    View itemView;

    SingleTopUserViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.itemView.setOnClickListener(new SingleTopUserClickListener(this));
    }

    void bind(RankUser rankUser) {
        this.rankUser = rankUser;
        // A null user still clears rankUser, so taps stop navigating, but the views are left as
        // they were.
        if (rankUser != null) {
            // weekDiamondEarn is widened to double before NumberFormatter.formatInteger turns it
            // into text.
            TextViews.setText(tvDiamondCount, NumberFormatter.formatInteger((double) rankUser.weekDiamondEarn));
            TextViews.setText(tvNickname, rankUser.nickName);
            ImageLoader.setImageUrl(sdvAvatar, rankUser.smallHead);
            // Rank 2 shows ic_second_big; rank 0, 4 or any other value hides the icon, so a
            // recycled row drops an earlier medal.
            if (rankUser.rank == 1) {
               setRankIconVisible(true);
               setRankIcon(R.drawable.ic_first_big);
            } else if (rankUser.rank == 2){
                setRankIconVisible(true);
                setRankIcon(R.drawable.ic_second_big);
            } else if (rankUser.rank == 3){
                setRankIconVisible(true);
                setRankIcon(R.drawable.ic_third_big);
            } else {
                setRankIconVisible(false);
            }
        }
    }

    void setItemViewHidden(boolean hidden){
         ViewHelper.setInvisible(itemView, !hidden);
    }

    void setRankIconVisible(boolean visible){
        ViewHelper.setVisible(ivRankIcon,visible);
    }

    void setRankIcon(int imgRes){
        ivRankIcon.setImageResource(imgRes);
    }
}
