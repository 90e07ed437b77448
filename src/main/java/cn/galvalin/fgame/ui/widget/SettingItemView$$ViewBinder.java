/*
 * ButterKnife binder for SettingItemView. bind looks up each @Bind id in source and stores the
 * cast view in the matching field; unbind clears those fields.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class SettingItemView$$ViewBinder<T extends SettingItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing. Every id below
    // must therefore exist in the view passed as source.
    view = finder.findRequiredView(source, R.id.logo_iv, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.logo_iv, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.name_tv, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.arrow_iv, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.value_vs, "field 'mVsValue'");
    // Both stubs are stored as ViewStub; the text views they hold are inflated later by
    // SettingItemView.
    target.mVsValue = finder.castView(view, R.id.value_vs, "field 'mVsValue'");
    view = finder.findRequiredView(source, R.id.tips_vs, "field 'mVsTips'");
    target.mVsTips = finder.castView(view, R.id.tips_vs, "field 'mVsTips'");
  }

  /**
   * Drops the references so the target stops holding the child views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvLogo = null;
    target.mTvName = null;
    target.mIvArrow = null;
    target.mVsValue = null;
    target.mVsTips = null;
  }
}
