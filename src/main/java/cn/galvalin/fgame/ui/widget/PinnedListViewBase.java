/*
 * Registers itself as its own scroll listener and forwards every event to the caller's, so
 * onScroll can pin the header of the section at the list top. Sections come from an adapter
 * implementing SectionProvider; any other adapter turns pinning off. The header is rebuilt and
 * measured only when the section changes, pushed up by the next section's header, and painted
 * after the rows in dispatchDraw.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：当前分组的标题固定在列表顶部，下一个分组标题到达时把它推上去。
 */
public class PinnedListViewBase extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener scrollListener;
    private SectionProvider provider;
    private View pinnedHeader;
    /**
     * -1 means no header built yet, so the first pinned scroll builds one.
     */
    private int pinnedSection = -1;
    /**
     * 0, or negative while the next section header pushes the pinned one up.
     */
    private int pinnedOffset;
    private boolean pinHeaders;

    public PinnedListViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes through super because the override below only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /**
     * 是否固定显示当前分组的标题
     */
    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
        if (!pinHeaders) {
            pinnedHeader = null;
        }
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Tested on the adapter as passed, before ListView may wrap it for header views.
        provider = adapter instanceof SectionProvider ? (SectionProvider) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // Positions before the adapter's rows (list headers) have no section to pin.
        int first = firstVisibleItem - getHeaderViewsCount();
        // e.g. with one list header and firstVisibleItem 0, first is -1 and nothing is pinned.
        if (!pinHeaders || provider == null || first < 0 || first >= provider.getCount()) {
            pinnedHeader = null;
            return;
        }

        int section = provider.getSection(first);
        if (pinnedHeader == null || section != pinnedSection) {
            pinnedHeader = provider.getSectionView(section, section == pinnedSection ? pinnedHeader : null, this);
            pinnedSection = section;
            // Sized to the inner width and its own height; the left padding is added back when
            // drawing.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinnedHeader.measure(widthSpec, heightSpec);
            pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        }

        // The next section's header pushes the pinned one up as it reaches the top.
        pinnedOffset = 0;
        // Starts at 1 since child 0 sits under the pinned header, and stops at the first section
        // header found.
        for (int i = 1; i < visibleItemCount; i++) {
            int position = first + i;
            if (position < provider.getCount() && provider.isSectionHeader(position)) {
                View child = getChildAt(i);
                if (child != null && child.getTop() < pinnedHeader.getHeight()) {
                    // e.g. a header height of 40 and a next header top of 25 give an offset of
                    // -15, shifting the pinned header up 15 pixels.
                    pinnedOffset = child.getTop() - pinnedHeader.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painted after the rows so the header covers them.
        super.dispatchDraw(canvas);
        if (pinnedHeader != null) {
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft(), pinnedOffset);
            // Clipped to the header height so its drawing stays in its own band.
            canvas.clipRect(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
            pinnedHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * 分组数据源
     */
    public interface SectionProvider {
        int getCount();

        boolean isSectionHeader(int position);

        int getSection(int position);

        int getPositionInSection(int position);

        int getSectionViewType(int section);

        View getSectionView(int section, View convertView, ViewGroup parent);
    }

    /**
     * 按分组和组内位置回调的点击监听
     */
    public static abstract class AdapterItemListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            // A ListView with header or footer views returns a HeaderViewListAdapter here, which
            // is unwrapped below to reach the SectionProvider.
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            int position = rawPosition;
            if (parent instanceof ListView) {
                // e.g. with two list headers, raw position 5 is adapter row 3.
                position -= ((ListView) parent).getHeaderViewsCount();
            }
            if (adapter instanceof android.widget.HeaderViewListAdapter) {
                adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            // Taps on list headers, footers and non-sectioned adapters are ignored.
            if (!(adapter instanceof SectionProvider) || position < 0 || position >= adapter.getCount()) {
                return;
            }
            SectionProvider provider = (SectionProvider) adapter;
            int section = provider.getSection(position);
            // A header row reports only its section; other rows also report their index within it.
            if (provider.isSectionHeader(position)) {
                onSectionClick(parent, view, section, id);
            } else {
                onItemClick(parent, view, section, provider.getPositionInSection(position), id);
            }
        }

        public abstract void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }
}
