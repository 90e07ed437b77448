/*
 * Opens the edit-info screen from the profile's edit menu item, with the ui_page extra set to 1
 * and request code 5. It returns true to mark the click as handled.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.content.Intent;
import android.view.MenuItem;

import cn.galvalin.fgame.ui.activity.user.account.EditInfoActivity;

class UserActivityEditMenuListener implements MenuItem.OnMenuItemClickListener {

    final UserActivity activity;

    UserActivityEditMenuListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i = new Intent(activity, EditInfoActivity.class);
        i.putExtra("ui_page", 1);
        activity.startActivityForResult(i, 5);

        return true;
    }
}
