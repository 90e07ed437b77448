/*
 * Drives the friend list from the alphabet side bar. A touched letter scrolls to its section and
 * shows the letter as a tip, and lifting the finger hides the tip.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.View;

import cn.galvalin.fgame.ui.widget.AlphabetBar;

class FriendsAlphabetListener implements AlphabetBar.OnAlphabetTouchListener {
    final FriendsActivity activity;

    FriendsAlphabetListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String str) {
        // Refresh is turned off at every letter event and turned back on only in onTouchEnd, so it
        // stays off for the whole drag.
        activity.setRefreshEnabled(false);
        // "0" jumps to the top of the list and hides the tip instead of showing it.
        if ("0".equals(str)) {
            activity.mTvAlphabetTip.setVisibility(View.GONE);
            activity.mLv.setSelection(0);
        } else {
            // The section index becomes a list position through the adapter's cached counts. A
            // letter with no section leaves the scroll as it is but still shows its tip.
            if (activity.sectionTitles.contains(str)) {
                activity.mLv.setSelection(activity.adapter.getCachedItemCount(activity.sectionTitles.indexOf(str)));
            }

            activity.mTvAlphabetTip.setVisibility(View.VISIBLE);
            activity.mTvAlphabetTip.setText(str);
        }
    }

    @Override
    public void onTouchEnd() {
        // Hides the tip and allows refreshing again when the finger lifts.
        activity.mTvAlphabetTip.setVisibility(View.GONE);
        activity.setRefreshEnabled(true);
    }
}
