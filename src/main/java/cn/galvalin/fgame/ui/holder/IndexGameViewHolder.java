/*
 * Game row holder that adds a banner picture to the base game row: bindGame fills the base views
 * first, then hands the game's bannerImage URL to ImageLoader for the SimpleDraweeView.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.util.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

public class IndexGameViewHolder extends BaseGameViewHolder {

    @Bind(R.id.guess_picture) SimpleDraweeView sdvPicture;

    public IndexGameViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindGame(MainGame game) {
        super.bindGame(game);
        ImageLoader.setImageUrl(sdvPicture, game.bannerImage);
    }

    /**
     * Only delegates to the base timeout handling and adds no behaviour of its own.
     */
    @Override
    public void onRefreshTimeout() {
        super.onRefreshTimeout();
    }
}
