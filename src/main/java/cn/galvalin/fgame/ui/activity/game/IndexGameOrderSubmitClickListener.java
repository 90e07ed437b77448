/*
 * Sends a click on the bound submit view to the IndexGame detail holder's onSubmitClick. The
 * DebouncingOnClickListener base drops rapid repeated clicks, so one tap leads to one submit call.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexGameOrderSubmitClickListener extends DebouncingOnClickListener {
  final IndexGameOrderActivity$IndexGameDetailViewHolder$$ViewBinder binder;
  final IndexGameOrderActivity.IndexGameDetailViewHolder holder;

  IndexGameOrderSubmitClickListener(IndexGameOrderActivity$IndexGameDetailViewHolder$$ViewBinder binder, IndexGameOrderActivity.IndexGameDetailViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onSubmitClick();
  }
}
