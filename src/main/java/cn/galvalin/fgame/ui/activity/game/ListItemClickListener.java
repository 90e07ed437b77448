/*
 * Turns raw ListView clicks into data positions for GameListController's itemClickCallback. Clicks
 * on header rows are dropped, and so are clicks when no callback is set.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.galvalin.fgame.ui.callback.ValidItemClickListener;

 class ListItemClickListener extends ValidItemClickListener {

    final GameListController parent;

    ListItemClickListener(GameListController controller) {
        parent = controller;
    }

    @Override
    public void onValidItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
        // With one header, raw position 0 becomes -1 and is dropped, while raw position 3 reaches
        // the callback as 2.
        position -= ((ListView) adapterView).getHeaderViewsCount();
        if (position >= 0 && parent.itemClickCallback != null) {
            ListView listView = (ListView) adapterView;
            parent.itemClickCallback.onItemClick(listView, view, position, id);
            return;
        }
    }
}
