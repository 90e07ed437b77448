/*
 * Generated Butter Knife binder that looks up the nickname edit text and the clear icon by id,
 * casts them into EditNicknameActivity's fields, and nulls both fields again in unbind. A missing
 * id makes findRequiredView fail with the given description.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class EditNicknameActivity$$ViewBinder<T extends EditNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_et, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.nickname_et, "field 'mEtNickname'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.clear_iv, "field 'mIvClear'");
  }

  @Override
  public void unbind(T target) {
    target.mEtNickname = null;
    target.mIvClear = null;
  }
}
