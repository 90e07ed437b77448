/*
 * A ScrollView that reports each scroll position change to listeners held by a ScrollDispatcher.
 * The dispatcher is created when the first listener is added; until then, scroll changes are
 * handled only by the ScrollView itself.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cn.galvalin.fgame.ui.callback.ScrollDispatcher;

/**
 * 自定义带滑动监听的ScrollView
 */
public class WScrollView extends ScrollView {
    public interface OnScrollChangedListener{
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
    private ScrollDispatcher listenerDispatcher;
    public WScrollView(Context context) {
        super(context);
    }

    public WScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Goes through addOnScrollChangedListener, so no earlier listener is removed here.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener){
        addOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The superclass runs first, then the dispatcher receives the new and old offsets. Nothing
        // is sent while no listener has been added.
        if (listenerDispatcher != null) {
            listenerDispatcher.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void addOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener){
        if (listenerDispatcher == null) {
            listenerDispatcher = new ScrollDispatcher();
        }
        listenerDispatcher.addScrollListener(onScrollChangedListener);
    }
}
