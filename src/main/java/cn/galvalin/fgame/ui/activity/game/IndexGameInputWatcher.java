/*
 * After every text change, forwards the input to the index game activity's showDigits. It sends
 * the whole field content from text.toString(), not just the range given by start, before and
 * count.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.ui.callback.SimpleTextWatcher;

class IndexGameInputWatcher extends SimpleTextWatcher {
    final IndexGameOrderActivity.IndexGameDetailViewHolder holder;

    IndexGameInputWatcher(IndexGameOrderActivity.IndexGameDetailViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // Called on every keystroke, so showDigits must stay cheap.
        holder.activity.showDigits(text.toString());
    }
}
