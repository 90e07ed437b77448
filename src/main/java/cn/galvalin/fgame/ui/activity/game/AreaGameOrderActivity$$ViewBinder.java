/*
 * Binds AreaGameOrderActivity's input, title, remaining-count, deadline and submit views after the
 * base binder fills sub_title. Debounced submit clicks are routed to onSubmitClick.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class AreaGameOrderActivity$$ViewBinder<T extends AreaGameOrderActivity> extends BaseGameActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base call comes first, so the inherited mTvSubTitle field is bound along with this
    // screen's fields.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.order_count, "field 'mEdtInput'");
    target.mEdtInput = finder.castView(view, R.id.order_count, "field 'mEdtInput'");
    view = finder.findRequiredView(source, R.id.input_title, "field 'mTvInputTitle'");
    target.mTvInputTitle = finder.castView(view, R.id.input_title, "field 'mTvInputTitle'");
    view = finder.findRequiredView(source, R.id.chance_remain, "field 'mTvRemain'");
    target.mTvRemain = finder.castView(view, R.id.chance_remain, "field 'mTvRemain'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
    target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
    // The submit view serves both as the mBtnSubmit field and as the click target, so one lookup
    // covers both.
    view = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = finder.castView(view, R.id.submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * unbind mirrors bind: the base clears mTvSubTitle, then the five fields here are nulled.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mEdtInput = null;
    target.mTvInputTitle = null;
    target.mTvRemain = null;
    target.mTvDeadline = null;
    target.mBtnSubmit = null;
  }
}
