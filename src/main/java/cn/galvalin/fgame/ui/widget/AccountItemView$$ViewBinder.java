/*
 * Generated binder for AccountItemView: bind looks up the logo image and the input box by id
 * within the source and assigns them to the target's fields, and unbind sets both fields back to
 * null.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class AccountItemView$$ViewBinder<T extends AccountItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo_iv, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.logo_iv, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.content_et, "field 'mEtContent'");
  }

  @Override public void unbind(T target) {
    target.mIvLogo = null;
    target.mEtContent = null;
  }
}
