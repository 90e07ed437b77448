/*
 * Handles a tap on one entry of a bottom menu of record filters. The tapped view's String tag is
 * matched against the holder's filterNames, and the matching index becomes the presenter's
 * guessing type before a refresh and a header label update. The dialog is cancelled in every case,
 * including a null view, a missing or non-String tag, or a tag that matches no name.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.ui.dialog.BottomMenuDialog;
import cn.galvalin.fgame.util.TextViews;

class RecordTypeClickListener extends SafeClickListener {
    final GameAccountOverviewActivity.GameAccountHeaderViewHolder holder;
    final BottomMenuDialog dialog;

    RecordTypeClickListener(GameAccountOverviewActivity.GameAccountHeaderViewHolder holder, BottomMenuDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof String) {
                String type = (String) tag;
                // Indexes 0 to 4 of filterNames map directly to guessing types 0 to 4; for
                // example, a tag equal to filterNames[2] calls setGuessingType(2). Names beyond
                // index 4 are never checked.
                if (holder.filterNames[0].equals(type)) {
                    holder.activity.accountPresenter.setGuessingType(0);
                    // refresh comes after setGuessingType so the reload uses the newly chosen
                    // type.
                    holder.activity.accountPresenter.refresh();
                    TextViews.setText(holder.tvRecordType, type);
                } else if (holder.filterNames[1].equals(type)) {
                    holder.activity.accountPresenter.setGuessingType(1);
                    holder.activity.accountPresenter.refresh();
                    TextViews.setText(holder.tvRecordType, type);
                } else if (holder.filterNames[2].equals(type)) {
                    holder.activity.accountPresenter.setGuessingType(2);
                    holder.activity.accountPresenter.refresh();
                    TextViews.setText(holder.tvRecordType, type);
                } else if (holder.filterNames[3].equals(type)) {
                    holder.activity.accountPresenter.setGuessingType(3);
                    holder.activity.accountPresenter.refresh();
                    TextViews.setText(holder.tvRecordType, type);
                } else if (holder.filterNames[4].equals(type)) {
                    holder.activity.accountPresenter.setGuessingType(4);
                    holder.activity.accountPresenter.refresh();
                    TextViews.setText(holder.tvRecordType, type);
                }
            }
        }

        dialog.cancel();
    }
}
