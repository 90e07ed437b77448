/*
 * Menu item listener that opens the game's help on click.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.MenuItem;

class BaseGameMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final BaseGameActivity activity;

    BaseGameMenuClickListener(BaseGameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BaseGameActivity gameActivity = activity;
        gameActivity.openHelp();
        // Returning true tells Android the click is handled, so it is not passed on to
        // onOptionsItemSelected.
        return true;
    }
}
