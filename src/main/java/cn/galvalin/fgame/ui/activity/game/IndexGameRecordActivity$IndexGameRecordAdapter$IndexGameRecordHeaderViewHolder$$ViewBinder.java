/*
 * Fills the record list header holder from its inflated layout. Each of the eight ids is looked up
 * as a required view and cast to the field's declared type, except the plain View title. unbind
 * nulls all eight fields. A missing id fails the bind with the given field description.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class IndexGameRecordActivity$IndexGameRecordAdapter$IndexGameRecordHeaderViewHolder$$ViewBinder<T extends IndexGameRecordActivity.IndexGameRecordAdapter.IndexGameRecordHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_container_v, "field 'vHeaderContainer'");
    target.vHeaderContainer = finder.castView(view, R.id.header_container_v, "field 'vHeaderContainer'");
    view = finder.findRequiredView(source, R.id.list_title_v, "field 'vListTitle'");
    // vListTitle is declared as a plain View, so the found view is stored without a cast.
    target.vListTitle = view;
    view = finder.findRequiredView(source, R.id.date_header_tv, "field 'tvDateHeader'");
    target.tvDateHeader = finder.castView(view, R.id.date_header_tv, "field 'tvDateHeader'");
    view = finder.findRequiredView(source, R.id.index_end_price_tag_tv, "field 'tvIndexEndPriceTag'");
    target.tvIndexEndPriceTag = finder.castView(view, R.id.index_end_price_tag_tv, "field 'tvIndexEndPriceTag'");
    view = finder.findRequiredView(source, R.id.index_end_price_tv, "field 'tvIndexEndPrice'");
    target.tvIndexEndPrice = finder.castView(view, R.id.index_end_price_tv, "field 'tvIndexEndPrice'");
    view = finder.findRequiredView(source, R.id.my_predict_tv, "field 'tvMyPredict'");
    target.tvMyPredict = finder.castView(view, R.id.my_predict_tv, "field 'tvMyPredict'");
    view = finder.findRequiredView(source, R.id.rank_place_tv, "field 'tvRankPlace'");
    target.tvRankPlace = finder.castView(view, R.id.rank_place_tv, "field 'tvRankPlace'");
    // The stub must still be in the header layout when the holder is bound; the adapter inflates
    // it later, and only once.
    view = finder.findRequiredView(source, R.id.list_empty_viewstub, "field 'vsEmptyList'");
    target.vsEmptyList = finder.castView(view, R.id.list_empty_viewstub, "field 'vsEmptyList'");
  }

  /**
   * Clears every bound field, including the stub, so the holder keeps no view references after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.vHeaderContainer = null;
    target.vListTitle = null;
    target.tvDateHeader = null;
    target.tvIndexEndPriceTag = null;
    target.tvIndexEndPrice = null;
    target.tvMyPredict = null;
    target.tvRankPlace = null;
    target.vsEmptyList = null;
  }
}
