/*
 * Flattens sections of items into one list for a ListView. Each section is one header row followed
 * by its items. Subclasses supply the section count, the item count per section, and the views and
 * items addressed by section and position within the section; this class maps flat positions to
 * those pairs. Counts and lookups are cached, and both notify methods clear every cache, so
 * subclasses must call one of them whenever their data changes or stale counts are returned.
 */
package cn.galvalin.fgame.ui.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galvalin.fgame.ui.widget.PinnedListViewBase;

public abstract class SectionedAdapter extends BaseAdapter implements PinnedListViewBase.SectionProvider {

    /**
     * Private and never assigned again, so every instance uses header type 0 and item type 0
     * unless a subclass overrides the type methods.
     */
    private static int headerViewType = 0;
    private static int itemViewType = 0;

    /**
     * sectionCache and positionCache map a flat position to its section and to its index within
     * that section. itemCountCache holds getItemCount per section, and -1 in cachedCount and
     * cachedSectionCount means not yet computed.
     */
    private SparseArray<Integer> sectionCache = new SparseArray<>();
    private SparseArray<Integer> positionCache = new SparseArray<>();
    private SparseArray<Integer> itemCountCache = new SparseArray<>();
    private int cachedCount = -1;
    private int cachedSectionCount = -1;

    /**
     * getItemCount is called at most once per section between notify calls.
     */
    private int getCachedItemCount(int section) {
        Integer itemsCount = itemCountCache.get(section);
        if (itemsCount != null) {
            return itemsCount;
        }

        itemsCount = getItemCount(section);
        itemCountCache.put(section, itemsCount);
        return itemsCount;
    }

    @Override
    public void notifyDataSetChanged() {
        sectionCache.clear();
        positionCache.clear();
        itemCountCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionCache.clear();
        positionCache.clear();
        itemCountCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    private int getSectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        } else {
            cachedSectionCount = computeSectionCount();
            return cachedSectionCount;
        }
    }

    @Override
    public final int getCount() {
        if (cachedCount >= 0) {
            return cachedCount;
        }
        // Each section adds its items plus one header row; sections of 3 and 0 items give 4 + 1 =
        // 5 rows.
        int result = 0;
        for (int i = 0; i < getSectionCount(); ++i) {
            result += getCachedItemCount(i) + 1;
        }
        cachedCount = result;
        return result;
    }

    @Override
    public final Object getItem(int position) {
        return getSectionItem(getSection(position), getPositionInSection(position));
    }

    @Override
    public final long getItemId(int position) {
        return getSectionItemId(getSection(position), getPositionInSection(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return isSectionHeader(position)
                ? getSectionView(getSection(position),
                convertView,
                parent)
                : getItemView(getSection(position),
                getPositionInSection(position),
                convertView,
                parent);
    }

    public abstract Object getSectionItem(int section, int position);

    public abstract long getSectionItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView,
                                     ViewGroup parent);

    @Override
    public abstract View getSectionView(int section, View convertView,
                                        ViewGroup parent);

    public abstract int computeSectionCount();

    public abstract int getItemCount(int section);

    @Override
    public final int getItemViewType(int position) {
        // Header types are shifted past the item types. With one item type, items use 0 and the
        // default header gets 1 + 0 = 1, so both stay below the getViewTypeCount of 2.
        return isSectionHeader(position)
                ? getItemViewTypeCount() + getSectionViewType(getSection(position))
                : getSectionItemViewType(
                getSection(position),
                getPositionInSection(position));
    }

    /**
     * Overrides must return values from 0 to getItemViewTypeCount() - 1, or the type falls outside
     * the range that getViewTypeCount reports to the ListView.
     */
    public int getSectionItemViewType(int section, int position) {
        return itemViewType;
    }

    public int getSectionViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionViewType(int section) {
        return headerViewType;
    }

    @Override
    public final int getViewTypeCount() {
        return getSectionViewTypeCount() + getItemViewTypeCount();
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    @Override
    public final int getSection(int position) {
        Integer section = sectionCache.get(position);
        if (section != null)
            return section;

        // Walks the sections, adding header plus items each time, until it finds the range that
        // holds position. With sections of 3 and 2 items, position 5 falls in [4, 7) and gives
        // section 1.
        int sectionStart = 0;
        for (int s = 0; s < getSectionCount(); ++s) {
            int sectionEnd = sectionStart + getCachedItemCount(s) + 1;
            if ((position >= sectionStart) && (position < sectionEnd)) {
                sectionCache.put(position, s);
                return s;
            }
            sectionStart = sectionEnd;
        }
        // A position past the last row, or any position when there are no sections, returns 0 and
        // is not cached.
        return 0;
    }

    public int getPositionInSection(int position) {
        Integer cached = positionCache.get(position);
        if (cached != null)
            return cached;

        int sectionStart = 0;
        for (int s = 0; s < getSectionCount(); ++s) {
            int sectionEnd = sectionStart + getCachedItemCount(s) + 1;
            if ((position >= sectionStart) && (position < sectionEnd)) {
                // The header sits at sectionStart, so it maps to -1 and the first item maps to 0.
                // In the example above, position 5 gives 5 - 4 - 1 = 0.
                int result = position - sectionStart - 1;
                positionCache.put(position, result);
                return result;
            }
            sectionStart = sectionEnd;
        }
        // Out-of-range positions return 0 without being cached.
        return 0;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        // Not cached: each call rescans from section 0 and stops once sectionStart passes
        // position. With sections of 3 and 2 items, the headers sit at 0 and 4.
        boolean result = false;
        int sectionStart = 0;
        for (int s = 0; s < getSectionCount(); ++s) {
            if (position == sectionStart) {
                result = true;
                break;
            } else if (position < sectionStart) {
                break;
            }
            sectionStart += getCachedItemCount(s) + 1;
        }
        return result;
    }
}
