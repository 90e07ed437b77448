/*
 * Forwards list taps to the owning ListViewActivity. It first turns the ListView position into a
 * data position by subtracting the header rows, and taps on headers are dropped.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.galvalin.fgame.ui.callback.ValidItemClickListener;

class ListViewItemClickListener extends ValidItemClickListener {

    final ListViewActivity listActivity;

    ListViewItemClickListener(ListViewActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onValidItemClick(AdapterView<?> listView, View v, int position, long id) {
        int headerOffset = ((ListView) listView).getHeaderViewsCount();
        position -= headerOffset;
        // With two headers, position 1 becomes -1 and is ignored, while position 2 becomes 0.
        if (position >= 0) {
            listActivity.onItemClick((ListView) listView, v, position, id);
        }
    }
}
