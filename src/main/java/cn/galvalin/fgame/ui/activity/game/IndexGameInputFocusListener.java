/*
 * Tells the index game activity which digit to highlight as the input field gains or loses focus.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import cn.galvalin.fgame.util.TextViews;

class IndexGameInputFocusListener implements android.view.View.OnFocusChangeListener {
    final IndexGameOrderActivity.IndexGameDetailViewHolder holder;

    IndexGameInputFocusListener(IndexGameOrderActivity.IndexGameDetailViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus, passes the trimmed input length, so text " 12 " gives 2.
            int length = TextViews.getTrimmedText(holder.mEdtInput).length();
            holder.activity.highlightDigit(length);
            return;
        } else {
            // -1 marks that the input has lost focus
            int length = -1;
            holder.activity.highlightDigit(length);
            return;
        }
    }
}
