/*
 * Binds the order screen's input, text views and submit button after the base game binder has
 * bound its own fields, and wires the submit button to its click listener. unbind clears the same
 * fields after the base clears its own.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class HighLowGameOrderActivity$$ViewBinder<T extends HighLowGameOrderActivity> extends BaseGameActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.order_count, "field 'mEdtInput'");
    target.mEdtInput = finder.castView(view, R.id.order_count, "field 'mEdtInput'");
    view = finder.findRequiredView(source, R.id.high_low_text, "field 'mTvHighLowText'");
    target.mTvHighLowText = finder.castView(view, R.id.high_low_text, "field 'mTvHighLowText'");
    view = finder.findRequiredView(source, R.id.high_low_remain, "field 'mTvRemain'");
    target.mTvRemain = finder.castView(view, R.id.high_low_remain, "field 'mTvRemain'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'mTvDeadline'");
    target.mTvDeadline = finder.castView(view, R.id.deadline, "field 'mTvDeadline'");
    // The submit view is both stored and given the listener, so one lookup serves the field and
    // the onSubmitClick handler named in the description.
    view = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = finder.castView(view, R.id.submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new HighLowOrderSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mEdtInput = null;
    target.mTvHighLowText = null;
    target.mTvRemain = null;
    target.mTvDeadline = null;
    target.mBtnSubmit = null;
  }
}
