/*
 * Connects a game record row's layout to its view holder fields. bind looks up each required id in
 * source and casts the view to the field's type; unbind clears the same six fields. Each lookup
 * passes a field description that is used in the error raised when an id is missing.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public class IndexGameRecordActivity$IndexGameRecordAdapter$GameRecordItemViewHolder$$ViewBinder<T extends IndexGameRecordActivity.IndexGameRecordAdapter.GameRecordItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every one of these ids must be present
    // in the row layout.
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'vItemContainer'");
    target.vItemContainer = finder.castView(view, R.id.item_container_v, "field 'vItemContainer'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.avatar_sdv, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.avatar_sdv, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.nickname_tv, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.predict_tv, "field 'tvPredict'");
    target.tvPredict = finder.castView(view, R.id.predict_tv, "field 'tvPredict'");
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.rank_tv, "field 'tvRank'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.vItemContainer = null;
    target.tvTime = null;
    target.sdvAvatar = null;
    target.tvNickname = null;
    target.tvPredict = null;
    target.tvRank = null;
  }
}
