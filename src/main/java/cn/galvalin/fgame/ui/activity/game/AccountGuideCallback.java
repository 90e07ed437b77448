/*
 * Chains two guide overlays on the account header: when the earlier guide is dismissed, onDismiss
 * shows a second guide anchored on the diamond shop view with a fixed hint text. Dismissing that
 * second guide reaches the activity's onKeyboardHidden through AccountGuideRefreshCallback.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.guideview.callback.OnGuideDismissListener;
import cn.galvalin.fgame.util.GuideViewHelper;

class AccountGuideCallback implements OnGuideDismissListener {
    final GameAccountOverviewActivity.GameAccountHeaderViewHolder holder;

    AccountGuideCallback(GameAccountOverviewActivity.GameAccountHeaderViewHolder headerHolder) {
        holder = headerHolder;
    }

    @Override
    public void onDismiss(String s) {
        GuideViewHelper.showGuideAlt(holder.activity.getActivity(), holder.vDiamondShop, "fgameDIAMOND_SHOP", "\u7D2F\u79EF\u7684\u94BB\u77F3\u522B\u5FD8\u4E86\u5728\u8FD9\u91CC\u5151\u6362\u5956\u54C1\u54DF", new AccountGuideRefreshCallback(this));
    }
}
