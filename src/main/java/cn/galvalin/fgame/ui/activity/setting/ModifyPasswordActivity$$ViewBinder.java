/*
 * Binds ModifyPasswordActivity's old and new password rows, failing with the quoted field name
 * when an id is missing or of another type. Both fields are nulled on unbind.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_psw_aiv, "field 'mAivOldPsw'");
    target.mAivOldPsw = finder.castView(view, R.id.old_psw_aiv, "field 'mAivOldPsw'");
    view = finder.findRequiredView(source, R.id.new_psw_aiv, "field 'mAivNewPsw'");
    target.mAivNewPsw = finder.castView(view, R.id.new_psw_aiv, "field 'mAivNewPsw'");
  }

  /**
   * updateSubmitState checks these fields for null, so a call after unbind does nothing.
   */
  @Override public void unbind(T target) {
    target.mAivOldPsw = null;
    target.mAivNewPsw = null;
  }
}
