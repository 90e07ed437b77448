/*
 * Generated Butter Knife binder for EditInfoActivity. bind looks up each required view by id,
 * casts it into the matching field and attaches a click handler to the avatar. unbind nulls the
 * same six fields. findRequiredView fails with the given description if a view id is missing from
 * the layout, so every id must exist in the inflated layout before bind runs.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.AccountItemView;
import cn.galvalin.fgame.ui.widget.SettingItemView;

import com.facebook.drawee.view.SimpleDraweeView;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view is both stored in a field and given a click handler, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'mSdvAvatar' and method 'clickAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.avatar_sdv, "field 'mSdvAvatar'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before the next frame, so a
    // double tap opens only one avatar dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_siv, "field 'mSivNickname'");
    target.mSivNickname = finder.castView(view, R.id.nickname_siv, "field 'mSivNickname'");
    view = finder.findRequiredView(source, R.id.new_user_aiv, "field 'mAivNewUser'");
    target.mAivNewUser = finder.castView(view, R.id.new_user_aiv, "field 'mAivNewUser'");
    view = finder.findRequiredView(source, R.id.address_siv, "field 'mSivAddress'");
    target.mSivAddress = finder.castView(view, R.id.address_siv, "field 'mSivAddress'");
    view = finder.findRequiredView(source, R.id.gender_siv, "field 'mSivGender'");
    target.mSivGender = finder.castView(view, R.id.gender_siv, "field 'mSivGender'");
    view = finder.findRequiredView(source, R.id.done_tv, "field 'mTvDone'");
    target.mTvDone = finder.castView(view, R.id.done_tv, "field 'mTvDone'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any code touching them after this point would throw a
    // NullPointerException.
    target.mSdvAvatar = null;
    target.mSivNickname = null;
    target.mAivNewUser = null;
    target.mSivAddress = null;
    target.mSivGender = null;
    target.mTvDone = null;
  }
}
