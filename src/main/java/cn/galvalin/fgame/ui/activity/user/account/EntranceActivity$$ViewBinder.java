/*
 * Generated Butter Knife binder that stores the login entry view and the not-logged-in entry view
 * into EntranceActivity's fields without casting, and nulls both in unbind. findRequiredView fails
 * if either id is missing.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class EntranceActivity$$ViewBinder<T extends EntranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_entry_tv, "field 'mVLogin'");
    target.mVLogin = view;
    view = finder.findRequiredView(source, R.id.unlogin_go_tv, "field 'mVUnloginGo'");
    target.mVUnloginGo = view;
  }

  @Override
  public void unbind(T target) {
    target.mVLogin = null;
    target.mVUnloginGo = null;
  }
}
