package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.util.TextViews;

public class AreaGameViewHolder extends BaseGameViewHolder {

    @Bind(R.id.guess_sub_title)
    TextView tvSubTitle;

    public AreaGameViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindGame(MainGame game) {
        super.bindGame(game);
        // The sub-title shows the full title, while tvTitle keeps the formatted issue number from
        // the base class.
        TextViews.setText(tvSubTitle, game.gameFullTitle);
    }

}
