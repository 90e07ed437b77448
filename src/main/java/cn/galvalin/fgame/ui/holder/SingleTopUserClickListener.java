/*
 * Opens the user page for the holder's rankUser, launched from the top activity; the clicked view
 * id is ignored.
 */
package cn.galvalin.fgame.ui.holder;

import cn.galvalin.fgame.ui.callback.ViewClickListener;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.Navigator;

class SingleTopUserClickListener extends ViewClickListener {

    final SingleTopUserViewHolder holder;

    SingleTopUserClickListener(SingleTopUserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewClick(int id) {
        // rankUser is read at click time, so a null or not-yet-bound user means no navigation.
        if (holder.rankUser != null) {
            Navigator.openUserPage(ActivityStack.getInstance().getTopActivity(), holder.rankUser);
        }
    }
}
