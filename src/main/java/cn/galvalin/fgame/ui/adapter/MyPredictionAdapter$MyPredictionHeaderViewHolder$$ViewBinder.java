/*
 * Fills the two title TextViews of the prediction header holder by resource id. bind looks up each
 * view as required and casts it into its field, and unbind sets both fields back to null so the
 * holder drops its view references.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class MyPredictionAdapter$MyPredictionHeaderViewHolder$$ViewBinder<T extends MyPredictionAdapter.MyPredictionHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id; the quoted field name is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.title_predict_tv, "field 'tvTitlePredict'");
    target.tvTitlePredict = finder.castView(view, R.id.title_predict_tv, "field 'tvTitlePredict'");
    view = finder.findRequiredView(source, R.id.title_result_tv, "field 'tvTitleResult'");
    target.tvTitleResult = finder.castView(view, R.id.title_result_tv, "field 'tvTitleResult'");
  }

  @Override public void unbind(T target) {
    target.tvTitlePredict = null;
    target.tvTitleResult = null;
  }
}
