/*
 * Binds AboutAppActivity's version text and its two setting rows from a view source, and clears
 * them on unbind.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class AboutAppActivity$$ViewBinder<T extends AboutAppActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, and castView
   * fails when the found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_version_tv, "field 'mTvAppVersion'");
    target.mTvAppVersion = finder.castView(view, R.id.app_version_tv, "field 'mTvAppVersion'");
    view = finder.findRequiredView(source, R.id.update_siv, "field 'mSivUpdate'");
    target.mSivUpdate = finder.castView(view, R.id.update_siv, "field 'mSivUpdate'");
    view = finder.findRequiredView(source, R.id.user_agreement_siv, "field 'mSivUserAgreement'");
    target.mSivUserAgreement = finder.castView(view, R.id.user_agreement_siv, "field 'mSivUserAgreement'");
  }

  /**
   * Dropping the references releases the views; reading these fields after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.mTvAppVersion = null;
    target.mSivUpdate = null;
    target.mSivUserAgreement = null;
  }
}
