/*
 * Pauses the shared ImageLoader while a grid is dragged or flung and resumes it when scrolling
 * stops, then forwards each scroll event to an optional delegate listener. The two pause flags are
 * fixed at construction.
 */
package cn.welverel.chooser;

import android.widget.AbsListView;

public class GridScrollListener implements AbsListView.OnScrollListener
{
    private ImageLoader loader;

    private final boolean pauseOnTouchScroll;
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener delegate;

    public GridScrollListener(ImageLoader loader, boolean pauseOnScroll,
            boolean pauseOnFling)
    {
        // The short form has no delegate, so events end at the loader.
        this(loader, pauseOnScroll, pauseOnFling, null);
    }

    public GridScrollListener(ImageLoader loader, boolean pauseOnScroll,
            boolean pauseOnFling, AbsListView.OnScrollListener customListener)
    {
        this.loader = loader;
        this.pauseOnTouchScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.delegate = customListener;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Idle resumes whatever the flags are, so a pause begun in either scroll state
                // ends when the grid settles.
                loader.resume();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnTouchScroll)
                {
                    loader.pause();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling)
                {
                    loader.pause();
                }
                break;
        }
        // Forwarding comes after the loader is adjusted and happens for every state value,
        // including ones not matched above.
        if (delegate != null)
        {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        // onScroll leaves the loader alone and only forwards.
        if (delegate != null)
        {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

}
