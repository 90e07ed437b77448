/*
 * Opens a friend's user page when a row in the sectioned friends list is tapped. Request code 85
 * is used so that FriendsActivity can react to the result.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.ui.widget.PinnedListViewBase;
import cn.galvalin.fgame.util.Navigator;

class FriendsItemClickListener extends PinnedListViewBase.AdapterItemListener {

    final FriendsActivity mActivity;

    FriendsItemClickListener(FriendsActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
        // Looks the row up through the activity's adapter by section and position. Any item that
        // is not a FriendUser is ignored.
        Object o = mActivity.adapter.getSectionItem(section, position);
        if (o instanceof FriendUser) {
            FriendUser friendUser = (FriendUser) o;
            Navigator.openUserPageForResult(mActivity, friendUser, 85);
        }
    }

    @Override
    public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
