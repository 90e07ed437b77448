/*
 * Game row that adds a banner picture to the shared game row: the base stores the game and binds
 * status and diamond, then the picture is loaded from game.bannerImage.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.TextViews;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActGameViewHolder extends BaseGameViewHolder {
    @Bind(R.id.guess_picture)
    SimpleDraweeView sdvPicture;

    public ActGameViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindGame(MainGame game) {
        super.bindGame(game);
        ImageLoader.setImageUrl(sdvPicture, game.bannerImage);
    }

    @Override
    public void bindTitle(MainGame game) {
        // Overriding the base step skips formatIssueNo, so the full title is shown exactly as
        // given.
        TextViews.setText(tvTitle, game.gameFullTitle);
    }
}
