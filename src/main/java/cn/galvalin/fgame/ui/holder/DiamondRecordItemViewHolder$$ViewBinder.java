/*
 * Attaches DiamondRecordItemViewHolder's container and its title, time and diamond text views to
 * the layout by id, all as required views, and nulls them in unbind. The container keeps the plain
 * View it was found as. The three text views are cast to TextView through the Finder, and the
 * quoted field name appears in any lookup failure.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class DiamondRecordItemViewHolder$$ViewBinder<T extends DiamondRecordItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'mItemContainer'");
    target.mItemContainer = view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_tv, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.diamond_tv, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.diamond_tv, "field 'tvDiamond'");
  }

  @Override public void unbind(T target) {
    target.mItemContainer = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDiamond = null;
  }
}
