/*
 * Base for list adapters over a list given at construction. getView inflates the layout from
 * getLayoutResId only when no recycled view is passed in, then calls the subclass's bindView with
 * the item at that position.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {
	private final Object lock = new Object();

	private Context context;

	private List<T> items;

	public GenericListAdapter(Context context, List<T> list) {
		this.context = context;
		this.items = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow the order of the list rather than the items
		// themselves.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, getLayoutResId(), null);
		}
		// A position past the end of the list returns the view without binding it.
		if (position < items.size()) {
			bindView(view, items.get(position), position);
		}
		return view;
	}

	public abstract int getLayoutResId();

	public abstract void bindView(View view, T item, int position);

}
