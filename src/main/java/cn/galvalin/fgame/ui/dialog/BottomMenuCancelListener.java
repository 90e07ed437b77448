/*
 * Click handler for a bottom menu's cancel row; a safe click on it cancels the dialog it was built
 * with.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;

class BottomMenuCancelListener extends SafeClickListener {
  final BottomMenuDialog menu;

  BottomMenuCancelListener(BottomMenuDialog menu) {
    this.menu = menu;
  }

  @Override
  public void onSafeClick(View view) {
    menu.cancel();
  }
}
