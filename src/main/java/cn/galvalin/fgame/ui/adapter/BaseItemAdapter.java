/*
 * Generic BaseAdapter over a list that inflates one layout resource per row, reuses recycled row
 * views, and hands each row's view, item and position to the subclass's bindView.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
    private Context context;
    private int layoutResId;
    private List<T> items;
    private final Object lock = new Object();

    public BaseItemAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, layoutResId, null);
        }

        // Binding is skipped for a position past the list's end, and the view is returned
        // unfilled.
        if (position < items.size()) {
            bindView(convertView, items.get(position), position);
        }

        return convertView;
    }

    public abstract void bindView(View view, T item, int position);
}
