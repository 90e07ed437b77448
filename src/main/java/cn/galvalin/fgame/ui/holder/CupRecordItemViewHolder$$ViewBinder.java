/*
 * Attaches CupRecordItemViewHolder's container and its title, time and cup text views to the
 * layout by id, all as required views, and nulls them again in unbind. The container is stored
 * without a cast because its field is a plain View. The three text views are cast to TextView
 * through the Finder.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class CupRecordItemViewHolder$$ViewBinder<T extends CupRecordItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'mItemContainer'");
    target.mItemContainer = view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_tv, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.cup_tv, "field 'tvCup'");
    target.tvCup = finder.castView(view, R.id.cup_tv, "field 'tvCup'");
  }

  @Override public void unbind(T target) {
    target.mItemContainer = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCup = null;
  }
}
