/*
 * Binds the three click targets in MineSimpleFragment's layout to its handlers through debounced
 * listeners. No fields are assigned, which is why unbind has nothing to clear.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class MineSimpleFragment$$ViewBinder<T extends MineSimpleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so bind fails if the layout lacks the register, login or settings
    // id.
    view = finder.findRequiredView(source, R.id.register_tv, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv, "method 'onLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_siv, "method 'onSettingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
