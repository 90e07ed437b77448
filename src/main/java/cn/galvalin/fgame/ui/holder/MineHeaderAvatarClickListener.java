/*
 * Sends a debounced header click to MineHeaderViewHolder.onUserClick.
 * MineHeaderUserInfoClickListener calls that same handler. Butter Knife's base class drops rapid
 * repeat clicks before doClick runs.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineHeaderAvatarClickListener extends DebouncingOnClickListener {

        final MineHeaderViewHolder$$ViewBinder binder;
        final MineHeaderViewHolder holder;

        MineHeaderAvatarClickListener(MineHeaderViewHolder$$ViewBinder binder, MineHeaderViewHolder holder) {
            this.binder = binder;
            this.holder = holder;
        }

        @Override
        public void doClick(View view) {
            holder.onUserClick();
        }
    }
