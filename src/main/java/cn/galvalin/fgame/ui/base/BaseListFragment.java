/*
 * List fragment built on SwipeRefreshFragment. createContentView inflates a ListView and wires
 * click and scroll listeners to it that call the overridable onList hooks, then returns the list
 * as the fragment's content. The scroll listener also turns pull-to-refresh on only while the list
 * sits at its top.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.galvalin.fgame.R;

/**
 * ListView基类
 */
public abstract class BaseListFragment extends SwipeRefreshFragment {

    private ListView listView;
    /**
     * One click listener instance is created with the fragment and reused for its list.
     */
    private AdapterView.OnItemClickListener itemClickListener
            = new ListItemClickListener(this);

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = createListView(inflater, container);
        setupListView(listView);

        return listView;
    }

    protected void setupListView(ListView listView) {
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    /**
     * Inflated from R.layout.listview without attaching to the container; createContentView
     * returns it as the content.
     */
    protected ListView createListView(LayoutInflater inflater, ViewGroup container) {
        return (ListView) inflater.inflate(R.layout.listview, container, false);
    }

    /**
     * Item click listener for list view
     */
    protected void onListItemClick(ListView listView, View view, int position, long id) {
    }

    /**
     * Scroll listener for list view
     */
    protected void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Scroll state changed listener for list view
     */
    protected void onListScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Set an adapter on the list view
     */
    public void setListAdapter(final ListAdapter adapter) {
        // listView exists only after createContentView, so the adapter can be set only once the
        // view has been created.
        synchronized (this) {
            listAdapter = adapter;
            listView.setAdapter(listAdapter);
        }
    }

    private ListAdapter listAdapter;

    public ListView getListView() {
        return listView;
    }
}
