/*
 * Sends a debounced header click to MineHeaderViewHolder.onEditClick. The Butter Knife base class
 * drops rapid repeat clicks, so a quick double tap calls the handler only once.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineHeaderEditClickListener extends DebouncingOnClickListener {

        final MineHeaderViewHolder$$ViewBinder binder;
        final MineHeaderViewHolder holder;

        MineHeaderEditClickListener(MineHeaderViewHolder$$ViewBinder binder, MineHeaderViewHolder holder) {
            this.binder = binder;
            this.holder = holder;
        }

        @Override
        public void doClick(View view) {
            holder.onEditClick();
        }
    }
