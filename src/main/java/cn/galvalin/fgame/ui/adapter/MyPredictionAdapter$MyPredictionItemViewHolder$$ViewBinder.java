/*
 * Fills the eight view fields of a prediction row holder from the row's view tree. bind does a
 * required lookup by id for each field, then casts the view to that field's declared type. unbind
 * nulls the same eight fields so the holder stops referencing the row.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;

public class MyPredictionAdapter$MyPredictionItemViewHolder$$ViewBinder<T extends MyPredictionAdapter.MyPredictionItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is cast to PosBorderLinearLayout, because the adapter calls
    // setPositionBackground on it to choose the row's background by position.
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'vItemContainer'");
    target.vItemContainer = finder.castView(view, R.id.item_container_v, "field 'vItemContainer'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.predict_tv, "field 'tvPredict'");
    target.tvPredict = finder.castView(view, R.id.predict_tv, "field 'tvPredict'");
    view = finder.findRequiredView(source, R.id.wager_tv, "field 'tvWager'");
    target.tvWager = finder.castView(view, R.id.wager_tv, "field 'tvWager'");
    view = finder.findRequiredView(source, R.id.result_value_tv, "field 'tvResultValue'");
    target.tvResultValue = finder.castView(view, R.id.result_value_tv, "field 'tvResultValue'");
    // The arrow and result icons are ImageViews. The adapter shows or hides them depending on mode
    // and status, but they must still exist in the layout because the lookup is required.
    view = finder.findRequiredView(source, R.id.predict_iv, "field 'ivPredictArrow'");
    target.ivPredictArrow = finder.castView(view, R.id.predict_iv, "field 'ivPredictArrow'");
    view = finder.findRequiredView(source, R.id.result_iv, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.result_iv, "field 'ivResult'");
    // The waiting label is bound like the others, since the adapter switches it against the result
    // icon.
    view = finder.findRequiredView(source, R.id.result_waiting_tv, "field 'tvResultWaiting'");
    target.tvResultWaiting = finder.castView(view, R.id.result_waiting_tv, "field 'tvResultWaiting'");
  }

  /**
   * The fields are cleared in the same order they were bound. After this call, reading any field
   * from the adapter gives null.
   */
  @Override public void unbind(T target) {
    target.vItemContainer = null;
    target.tvTime = null;
    target.tvPredict = null;
    target.tvWager = null;
    target.tvResultValue = null;
    target.ivPredictArrow = null;
    target.ivResult = null;
    target.tvResultWaiting = null;
  }
}
