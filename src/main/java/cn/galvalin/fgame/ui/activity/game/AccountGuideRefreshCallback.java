/*
 * Last link of the account header guide chain. When the diamond shop guide closes, it goes through
 * the parent callback's holder and calls the activity's onKeyboardHidden.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.guideview.callback.OnGuideDismissListener;

class AccountGuideRefreshCallback implements OnGuideDismissListener {
    final AccountGuideCallback parent;

    AccountGuideRefreshCallback(AccountGuideCallback guideCallback) {
        parent = guideCallback;
    }

    @Override
    public void onDismiss(String s) {
        AccountGuideCallback guideCallback = parent;
        guideCallback.holder.activity.onKeyboardHidden();
    }
}
