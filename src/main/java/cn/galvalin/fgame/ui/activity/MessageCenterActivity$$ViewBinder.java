/*
 * Sets MessageCenterActivity's mLv to the view with id pinned_lv found in the source, failing when
 * that view is missing, and clears the field on unbind.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.R;

public class MessageCenterActivity$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.MessageCenterActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mLv = finder.castView((View) finder.findRequiredView(source, R.id.pinned_lv, "field 'mLv'"), R.id.pinned_lv, "field 'mLv'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
  }
}
