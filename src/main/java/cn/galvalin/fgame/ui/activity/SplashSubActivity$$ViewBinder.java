/*
 * Sets SplashSubActivity's mRootView and mViewPager from the views with ids root_view and
 * viewpager, casting each to its declared type. It fails if either id is missing and nulls both
 * fields on unbind.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.R;

public class SplashSubActivity$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.SplashSubActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mRootView = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mRootView = null;
    target.mViewPager = null;
  }
}
