/*
 * Fans one AbsListView scroll callback out to several registered listeners. The list view gets
 * this dispatcher as its single OnScrollListener, and other components register through
 * addOnScrollListener. Each event is forwarded to every listener in registration order.
 */
package cn.galvalin.fgame.ui.callback;

import android.widget.AbsListView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link AbsListView}滑动分发器。
 */

public class AbsListScrollDispatcher implements AbsListView.OnScrollListener {
    /**
     * Copy-on-write lets a listener be added while an event is being dispatched without a
     * ConcurrentModificationException; the running loop keeps its snapshot.
     */
    private final CopyOnWriteArrayList<AbsListView.OnScrollListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener listener : listeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener listener : listeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        // Adding the same listener twice has no effect, so no listener receives an event twice.
        listeners.addIfAbsent(listener);
    }
}
