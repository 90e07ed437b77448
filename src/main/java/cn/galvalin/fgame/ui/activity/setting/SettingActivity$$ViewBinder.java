/*
 * Binds the six settings views to SettingActivity's fields by id, and clears them again on unbind.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.SettingItemView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout;
   * only the SettingItemView fields go through castView, while the plain View fields take the
   * result as is.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modify_password_siv, "field 'mSivModifyPsw'");
    target.mSivModifyPsw = view;
    view = finder.findRequiredView(source, R.id.push_settings_siv, "field 'mSivPushSettings'");
    target.mSivPushSettings = finder.castView(view, R.id.push_settings_siv, "field 'mSivPushSettings'");
    view = finder.findRequiredView(source, R.id.feedback_siv, "field 'mSivFeedback'");
    target.mSivFeedback = view;
    view = finder.findRequiredView(source, R.id.about_app_siv, "field 'mSivAboutApp'");
    target.mSivAboutApp = finder.castView(view, R.id.about_app_siv, "field 'mSivAboutApp'");
    view = finder.findRequiredView(source, R.id.help_siv, "field 'mSivHelpCenter'");
    target.mSivHelpCenter = finder.castView(view, R.id.help_siv, "field 'mSivHelpCenter'");
    view = finder.findRequiredView(source, R.id.logout, "field 'mVLogout'");
    target.mVLogout = view;
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSivModifyPsw = null;
    target.mSivPushSettings = null;
    target.mSivFeedback = null;
    target.mSivAboutApp = null;
    target.mSivHelpCenter = null;
    target.mVLogout = null;
  }
}
