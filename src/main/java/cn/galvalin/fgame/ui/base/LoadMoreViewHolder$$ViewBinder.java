/*
 * ButterKnife view binder for LoadMoreViewHolder: bind finds each of the three required views by
 * id and casts it into its field, and unbind sets all three fields back to null.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class LoadMoreViewHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.base.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.load_more_label_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.<ProgressBar>castView(view, R.id.load_more_label_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.load_more_label, "field 'mTvLabel'");
    target.mTvLabel = finder.<TextView>castView(view, R.id.load_more_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.load_more_label_loading, "field 'mTvLabelLoading'");
    target.mTvLabelLoading = finder.<TextView>castView(view, R.id.load_more_label_loading, "field 'mTvLabelLoading'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mTvLabel = null;
    target.mTvLabelLoading = null;
  }
}
