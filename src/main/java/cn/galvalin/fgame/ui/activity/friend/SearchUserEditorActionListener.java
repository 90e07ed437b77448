/*
 * Handles the keyboard action key in the search box. An empty keyword shows a prompt toast;
 * otherwise a search refresh is scheduled through scheduleRefresh(30L).
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;

class SearchUserEditorActionListener implements TextView.OnEditorActionListener {
    final SearchUserActivity activity;

    SearchUserEditorActionListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consume;
        if (StringUtils.isEmpty(activity.getSearchKeyword())) {
            activity.showToastRes(R.string.pls_input_search_content);
            // Returning true on empty input consumes the action. With a keyword, false lets the
            // keyboard's default handling go on.
            consume = true;
        } else {
            activity.mPresenter.scheduleRefresh(30L);
            consume = false;
        }
        return consume;
    }
}
