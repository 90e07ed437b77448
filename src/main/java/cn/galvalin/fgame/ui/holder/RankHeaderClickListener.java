/*
 * Opens the user page for the holder's rankUser, launched from the top activity; the clicked view
 * id is ignored.
 */
package cn.galvalin.fgame.ui.holder;

import cn.galvalin.fgame.ui.callback.ViewClickListener;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.Navigator;

class RankHeaderClickListener extends ViewClickListener {

    final BaseRankHeaderViewHolder holder;

    RankHeaderClickListener(BaseRankHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewClick(int id) {
        // rankUser is read at click time, so it follows the holder's latest bind. When it is null,
        // no page opens.
        if (holder.rankUser != null) {
            Navigator.openUserPage(ActivityStack.getInstance().getTopActivity(), holder.rankUser);
        }
    }
}
