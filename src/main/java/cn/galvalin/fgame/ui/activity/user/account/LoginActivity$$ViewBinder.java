/*
 * Connects LoginActivity's phone, password and login fields to the views with matching ids. bind
 * requires each view and casts the two typed ones. unbind sets all three fields to null so the
 * activity no longer holds them.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.R;

public class LoginActivity$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.user.account.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.phone_aiv, "field 'mAivPhone'");
        target.mAivPhone = finder.castView(view, R.id.phone_aiv, "field 'mAivPhone'");
        view = finder.findRequiredView(source, R.id.pwd_aiv, "field 'mAivPwd'");
        target.mAivPwd = finder.castView(view, R.id.pwd_aiv, "field 'mAivPwd'");
        view = finder.findRequiredView(source, R.id.login, "field 'mVLogin'");
        target.mVLogin = view;
    }

    @Override
    public void unbind(T target) {
        target.mAivPhone = null;
        target.mAivPwd = null;
        target.mVLogin = null;
    }
}
