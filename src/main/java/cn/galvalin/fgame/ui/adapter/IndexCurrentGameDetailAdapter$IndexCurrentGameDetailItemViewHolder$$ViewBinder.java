/*
 * Connects IndexCurrentGameDetailItemViewHolder's five annotated fields to their views in a row
 * and clears them again, following ButterKnife's ViewBinder contract.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public class IndexCurrentGameDetailAdapter$IndexCurrentGameDetailItemViewHolder$$ViewBinder<T extends IndexCurrentGameDetailAdapter.IndexCurrentGameDetailItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view in source and then cast to the field's type, for
   * example avatar_sdv to SimpleDraweeView. A missing id ends binding with an error that names the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vItemContainer
    view = (View) finder.findRequiredView(source, R.id.item_container_v, "field 'vItemContainer'");
    target.vItemContainer = finder.castView(view, R.id.item_container_v, "field 'vItemContainer'");
    // tvTime
    view = (View) finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    // sdvAvatar
    view = (View) finder.findRequiredView(source, R.id.avatar_sdv, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.avatar_sdv, "field 'sdvAvatar'");
    // tvNickname
    view = (View) finder.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.nickname_tv, "field 'tvNickname'");
    // tvPredict
    view = (View) finder.findRequiredView(source, R.id.predict_tv, "field 'tvPredict'");
    target.tvPredict = finder.castView(view, R.id.predict_tv, "field 'tvPredict'");
  }

  /**
   * Unbinding nulls all five fields, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.vItemContainer = null;
    target.tvTime = null;
    target.sdvAvatar = null;
    target.tvNickname = null;
    target.tvPredict = null;
  }
}
