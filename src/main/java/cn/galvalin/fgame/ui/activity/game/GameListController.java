/*
 * Builds and wires a ListView for a swipe-refresh host. createView inflates the list and attaches
 * the item-click and scroll listeners, and setListAdapter then installs the adapter. Item clicks
 * pass through ListItemClickListener to itemClickCallback, and scrolling lets ListScrollListener
 * turn the host's pull-to-refresh on or off. Subclasses change the layout and extend setup by
 * overriding inflateListView and setupListView.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.SwipeRefreshActivity;

public class GameListController {

    SwipeRefreshActivity host;
    private ListView listView;
    private ListAdapter listAdapter;

    public GameListController(SwipeRefreshActivity host) {
        this.host = host;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = inflateListView(inflater, container);
        setupListView(listView);
        return listView;
    }

    public void setupListView(ListView listView) {
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    public ListView inflateListView(LayoutInflater inflater, ViewGroup container) {
        return (ListView) inflater.inflate(R.layout.listview, container, false);
    }

    public void setListAdapter(ListAdapter listAdapter) {
        // createView must run first, because listView is null until then.
        synchronized (this) {
            this.listAdapter = listAdapter;
            listView.setAdapter(this.listAdapter);
        }
    }

    /**
     * Set at construction, before createView can run, so setupListView never attaches a null
     * listener.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);

    OnItemClickCallback itemClickCallback;

    public interface OnItemClickCallback {
        void onItemClick(ListView list, View v, int position, long id);
    }

    public ListView getListView() {
        return listView;
    }
}
