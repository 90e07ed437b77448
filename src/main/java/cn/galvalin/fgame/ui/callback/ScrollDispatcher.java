/*
 * Fans one WScrollView scroll-changed callback out to several registered listeners. The scroll
 * view gets this dispatcher as its listener, and other components register through
 * addScrollListener. Each event is forwarded to every listener in registration order.
 */
package cn.galvalin.fgame.ui.callback;

import cn.galvalin.fgame.ui.widget.WScrollView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 滑动分发器。
 */

public class ScrollDispatcher implements WScrollView.OnScrollChangedListener {
    private final CopyOnWriteArrayList<WScrollView.OnScrollChangedListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onScrollChanged2(int l, int t, int oldL, int oldT) {
        for (WScrollView.OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged2(l, t, oldL, oldT);
        }
    }

    public void addScrollListener(WScrollView.OnScrollChangedListener listener) {
        // Duplicate registrations are ignored, and copy-on-write allows registering while an event
        // is being dispatched.
        listeners.addIfAbsent(listener);
    }
}
