/*
 * Current-game detail screen with the game type fixed to 2.
 */
package cn.galvalin.fgame.ui.activity.game;

public class HighLowCurrentDetailActivity extends CurrentGameDetailActivity{


    @Override
    public int getCurrentGameType() {
        return 2;
    }
}
