/*
 * Binds GroupDialog's three text views by id and attaches debouncing click listeners that call
 * onCloseClick and onLeaveGroupClick. findRequiredView fails when an id is absent, and castView
 * checks each field's type. unbind clears only the three text fields; the click listeners stay on
 * their views.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class GroupDialog$$ViewBinder<T extends GroupDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.member, "field 'mTvMemberNum'");
    target.mTvMemberNum = finder.castView(view, R.id.member, "field 'mTvMemberNum'");
    view = finder.findRequiredView(source, R.id.content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCloseClick();
      }
    });
    // The same local is reused because the two click-only views need no field.
    view = finder.findRequiredView(source, R.id.leave_group, "method 'onLeaveGroupClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLeaveGroupClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMemberNum = null;
    target.mTvContent = null;
  }
}
