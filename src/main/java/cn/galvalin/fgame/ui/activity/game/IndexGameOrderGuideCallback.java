/*
 * Flags on the order activity that a guide has been displayed, whatever guide name is reported.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.guideview.callback.OnGuideShownListener;

class IndexGameOrderGuideCallback implements OnGuideShownListener {
  final IndexGameOrderActivity activity;

  IndexGameOrderGuideCallback(IndexGameOrderActivity activity) {
    this.activity = activity;
  }

  @Override public void onGuideShown(String name) {
    activity.guideShown = true;
  }
}
