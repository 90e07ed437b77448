/*
 * Builds an activity whose content is a ListView, inflated from a layout and placed inside the
 * parent class's swipe-refresh container. Item taps reach onItemClick through a listener that
 * first removes header rows, and scrolling switches pull-to-refresh on and off. setAdapter and
 * getListView depend on createContentView having run, because listView is null until then.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.galvalin.fgame.R;

public abstract class ListViewActivity extends SwipeRefreshActivity {

    private ListView listView;

    private ListAdapter adapter;

    private AdapterView.OnItemClickListener itemClickListener;

    public ListViewActivity() {
        // The listener is built here so that setupListView can attach it later; it calls back into
        // onItemClick on this activity.
        this.itemClickListener = new ListViewItemClickListener(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = createListView(inflater, container);
        setupListView(listView);
        return listView;
    }

    protected void setupListView(ListView listView) {
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new ListViewScrollListener(this));
    }

    protected ListView createListView(LayoutInflater inflater, ViewGroup container) {
        return (ListView) inflater.inflate(R.layout.listview, container, false);
    }

    /**
     * Empty by default. Header rows are already subtracted from position, so 0 is the first data
     * row.
     */
    protected void onItemClick(ListView l, View v, int position, long id) {

    }


    public void setAdapter(ListAdapter adapter) {
        synchronized (this) {
            this.adapter = adapter;
            listView.setAdapter(this.adapter);

        }
    }

    public ListView getListView() {
        return listView;
    }




}
