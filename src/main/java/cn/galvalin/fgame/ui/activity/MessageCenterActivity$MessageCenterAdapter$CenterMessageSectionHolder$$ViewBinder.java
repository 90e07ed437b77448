/*
 * Sets a date header holder's tvDate from the header view's date_tv, failing if that id is
 * missing, and clears it again on unbind.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.R;

public class MessageCenterActivity$MessageCenterAdapter$CenterMessageSectionHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.MessageCenterActivity.MessageCenterAdapter.CenterMessageSectionHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.date_tv, "field 'tvDate'"), R.id.date_tv, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
  }
}
