/*
 * Current-detail screen for act games: it reuses CurrentGameDetailActivity, reports game type 4,
 * and sets its own title after the base onCreate.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.os.Bundle;

import cn.galvalin.fgame.R;

public class ActGameCurrentDetailActivity extends CurrentGameDetailActivity {

    @Override
    public int getCurrentGameType() {
        return 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.current_game_detail);
    }
}
