/*
 * Handles the order screen's layout pass: adds the index game guide overlay when its key is not
 * yet recorded, then asks the activity for the rules guide either way. It unregisters itself after
 * the call when its observer is still alive.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.guideview.prefs.GuidePreferences;
import cn.galvalin.fgame.ui.widget.GameGuideView;

class IndexGameGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final IndexGameOrderActivity activity;
  final GuidePreferences guideHelper;
  final ViewTreeObserver observer;

  IndexGameGuideLayoutListener(IndexGameOrderActivity activity, GuidePreferences guideHelper, ViewTreeObserver observer) {
    this.activity = activity;
    this.guideHelper = guideHelper;
    this.observer = observer;
  }

  @Override public void onGlobalLayout() {
    /// 显示新手引导
    if (!activity.inputEnabled && !guideHelper.isShown("fgameINDEX_GAME_GUIDE")) {
      // Set before the overlay is added, so a second layout callback cannot add another one.
      activity.inputEnabled = true;
      GameGuideView guideView = new GameGuideView(activity.getContext());
      ((ViewGroup) activity.getWindow().getDecorView()).addView(guideView);
      guideView.setOnViewClick(new IndexGameGuideDismissListener(this, guideView));
    }
    activity.showRulesGuide(guideHelper);
    // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence the
    // isAlive check.
    if (observer.isAlive())
      observer.removeGlobalOnLayoutListener(this);
  }
}
