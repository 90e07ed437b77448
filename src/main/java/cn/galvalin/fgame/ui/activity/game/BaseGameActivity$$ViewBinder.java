/*
 * Binds BaseGameActivity's required sub_title view into mTvSubTitle and clears it on unbind.
 * AreaGameOrderActivity's binder extends this and calls it first.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvalin.fgame.R;

public class BaseGameActivity$$ViewBinder<T extends BaseGameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.sub_title, "field 'mTvSubTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvSubTitle = null;
  }
}
