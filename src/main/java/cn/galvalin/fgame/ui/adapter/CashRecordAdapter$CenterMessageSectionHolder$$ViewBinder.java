/*
 * Fills CenterMessageSectionHolder's tvDate from the view with id date_tv and clears it on unbind,
 * following ButterKnife's ViewBinder contract.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class CashRecordAdapter$CenterMessageSectionHolder$$ViewBinder<T extends CashRecordAdapter.CenterMessageSectionHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error naming tvDate if source has no date_tv, so the
   * section layout must contain that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvDate
    view = (View) finder.findRequiredView(source, R.id.date_tv, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.date_tv, "field 'tvDate'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
  }
}
