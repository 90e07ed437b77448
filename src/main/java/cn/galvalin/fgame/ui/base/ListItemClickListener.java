/*
 * Routes list item clicks to BaseListFragment.onListItemClick, with positions counted from the
 * first data row.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.galvalin.fgame.ui.callback.ValidItemClickListener;

class ListItemClickListener extends ValidItemClickListener {

    final BaseListFragment owner;

    ListItemClickListener(BaseListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onValidItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // With one header, a tap on the header gives -1 and is dropped, while the first data row
        // gives 0.
        final int realIndex = position - ((ListView) parent).getHeaderViewsCount();
        if (realIndex >= 0)
            owner.onListItemClick((ListView) parent, view, realIndex, id);
    }

}
