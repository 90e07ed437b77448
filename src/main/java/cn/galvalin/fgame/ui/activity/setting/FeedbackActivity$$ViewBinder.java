/*
 * Binds FeedbackActivity's content and contact inputs, failing with the quoted field name if
 * either id is missing or cannot be cast. Both fields are nulled on unbind.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_content_et, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.feedback_content_et, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.feedback_contact_et, "field 'mEtContact'");
    target.mEtContact = finder.castView(view, R.id.feedback_contact_et, "field 'mEtContact'");
  }

  /**
   * After unbind both fields are null, so reading the inputs at that point would throw.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mEtContact = null;
  }
}
