/*
 * Opens the sub-game screen for a guess group when its view is clicked. The type id comes from the
 * first game in the group's guessings list, and the same game is passed to the fragment's
 * tab-click tracking.
 */
package cn.galvalin.fgame.ui.fragment;

import cn.galvalin.fgame.model.entity.GameGroup;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.ui.activity.game.GameSubActivity;
import cn.galvalin.fgame.ui.callback.ViewClickListener;

class GuessGroupClickListener extends ViewClickListener {

    final GuessFragment mFragment;
    final GameGroup mGroup;

    GuessGroupClickListener(GuessFragment fragment, GameGroup group) {
        mFragment = fragment;
        mGroup = group;
    }

    @Override
    public void onViewClick(int viewId) {
        // A null group, a null list or an empty list makes the click a no-op, so get(0) below
        // never runs on an empty list.
        if (mGroup == null || mGroup.guessings == null || mGroup.guessings.size() <= 0) {
            return;
        }

        MainGame mainGame = mGroup.guessings.get(0);
        GameSubActivity.start(mFragment.activity, mainGame.guessingTypeId);
        mFragment.trackTabClick(mainGame);
    }
}
