/*
 * Game row holder that adds a subtitle to the base game row: bindGame lets the base class fill its
 * shared views first, then writes the game's full title into the subtitle view.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.util.TextViews;

public class HighLowGameViewHolder extends BaseGameViewHolder {

    @Bind(R.id.guess_sub_title) TextView tvSubTitle;

    public HighLowGameViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindGame(MainGame game) {
        super.bindGame(game);
        TextViews.setText(tvSubTitle, game.gameFullTitle);
    }
}
