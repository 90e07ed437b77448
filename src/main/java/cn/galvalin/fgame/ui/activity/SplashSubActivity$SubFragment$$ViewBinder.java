/*
 * Sets a SubFragment's mIvImage and mBtnNext from the views with ids image and next, casting each
 * to its declared type. It fails if either id is missing and nulls both fields on unbind.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.R;

public class SplashSubActivity$SubFragment$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.SplashSubActivity.SubFragment>
    implements butterknife.ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mIvImage = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mIvImage'"), R.id.image, "field 'mIvImage'");
    target.mBtnNext = finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'mBtnNext'"), R.id.next, "field 'mBtnNext'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mBtnNext = null;
  }
}
