/*
 * Current-game detail screen that reports game type 3 to its base.
 */
package cn.galvalin.fgame.ui.activity.game;

public class AreaGameCurrentDetailActivity extends CurrentGameDetailActivity {
    @Override
    public int getCurrentGameType() {
        return 3;
    }
}
