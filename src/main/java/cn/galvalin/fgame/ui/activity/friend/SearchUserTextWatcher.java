/*
 * Keeps the search screen in step with typing. The clear icon shows only while the keyword is
 * non-empty, and emptying the box hides the search key and clears the result list.
 */
package cn.galvalin.fgame.ui.activity.friend;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class SearchUserTextWatcher extends SimpleTextWatcher {
    final SearchUserActivity activity;

    SearchUserTextWatcher(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        ViewHelper.setVisible(activity.mIvClearSearch, !StringUtils.isEmpty(activity.getSearchKeyword()));
        if (!StringUtils.isEmpty(activity.getSearchKeyword())) {
            activity.showSearchKey();
        } else {
            activity.hideSearchKey();
            // mUsers is cleared before updateUserList, so no old results stay on screen once the
            // keyword is gone.
            activity.mUsers.clear();
            activity.updateUserList();
        }
    }
}
