/*
 * Closes the index game guide overlay when it is tapped. It removes the overlay from the window's
 * decor view and records the guide key as shown so the layout listener will not add it again. It
 * then moves on to the rules guide.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.ui.widget.GameGuideView;

class IndexGameGuideDismissListener implements GameGuideView.OnViewClickListener {
  final IndexGameGuideLayoutListener outer;
  final GameGuideView guideView;

  IndexGameGuideDismissListener(IndexGameGuideLayoutListener outer, GameGuideView guideView) {
    this.outer = outer;
    this.guideView = guideView;
  }

  @Override public void onViewClick(View v) {
    ((ViewGroup) outer.activity.getWindow().getDecorView()).removeView(guideView);
    outer.guideHelper.setShown("fgameINDEX_GAME_GUIDE");
    outer.activity.showRulesGuide(outer.guideHelper);
  }
}
