/*
 * Shows cash records grouped by date in a sectioned list: section i takes its header text from
 * dates[i] and its rows from records[i]. Each view is inflated only when there is none to recycle,
 * and its holder is kept in the view tag. Each row gets a top, middle, bottom or single background
 * from its place in the section.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.CashRecord;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.base.SectionedAdapter;
import cn.galvalin.fgame.ui.holder.RealAccountDetailItemViewHolder;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

import java.util.List;

/**
 * 按日期分组的资金记录列表适配器
 */
public class CashRecordAdapter extends SectionedAdapter {

    /**
     * Header labels indexed by section; there must be an entry for every index below
     * records.size(), because getSectionView reads dates.get(section).
     */
    private List<String> dates;

    /**
     * Rows per section; the outer size gives the section count and each inner list's size gives
     * that section's row count.
     */
    private List<List<CashRecord>> records;


    /**
     * Delegates to getRecord, so the base adapter and direct callers get the same CashRecord.
     */
    @Override
    public Object getSectionItem(int section, int position) {
        return getRecord(section, position);
    }

    private LayoutInflater inflater;

    public CashRecordAdapter(Context context, List<String> dates, List<List<CashRecord>> records) {
        inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.records = records;
        // Row padding of 10dp top and bottom and 20dp left and right, converted to pixels once
        // here and reused on every bind.
        paddingTop = DensityUtil.dp2px(context, 10);
        paddingBottom = paddingTop;
        paddingLeft = DensityUtil.dp2px(context, 20);
        paddingRight = paddingLeft;
    }

    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    /**
     * 切换item background
     *
     * @param view
     * @param section
     * @param position
     */
    private void applyRowBackground(View view, int section, int position) {
        // Picks the drawable from the row's place in its section. With 3 rows, position 0 gets
        // top, 1 gets middle and 2 gets bottom. A section of 1 row gets single, and that case is
        // checked first so the row is not treated as top.
        int totalCount = getItemCount(section);
        if (totalCount == 1) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_single));
        } else if (position == 0) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_top));
        } else if (position == totalCount - 1) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_bottom));
        } else {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_rank_user_middle));
        }
        // Padding is set after the background on every bind, so recycled rows end up with the same
        // padding.
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public CashRecord getRecord(int section, int position) {
        return records.get(section).get(position);
    }


    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getSectionItemId(int section, int position) {
        return 0;
    }

    @Override
    public int computeSectionCount() {
        return records.size();
    }

    @Override
    public int getItemCount(int section) {
        return records.get(section).size();
    }


    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // The parent is passed for layout params, but the new view is not attached to it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_dingdong_account_detail, parent, false);
        }
        RealAccountDetailItemViewHolder viewHolder;
        // A holder is reused only when the recycled view's tag already holds one of this type;
        // otherwise a new holder is made and stored in the tag.
        if (convertView.getTag() instanceof RealAccountDetailItemViewHolder) {
            viewHolder = (RealAccountDetailItemViewHolder) convertView.getTag();
        } else {
            viewHolder = new RealAccountDetailItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder.bind(getRecord(section, position));
        applyRowBackground(convertView, section, position);

        return convertView;
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_section_cash_record_time, parent, false);
        }
        CenterMessageSectionHolder viewHolder;
        if (convertView.getTag() instanceof CenterMessageSectionHolder) {
            viewHolder = (CenterMessageSectionHolder) convertView.getTag();
        } else {
            viewHolder = new CenterMessageSectionHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.bindDate(dates.get(section));
        return convertView;


    }

    static class CenterMessageSectionHolder extends BindableHolder {

        @Bind(R.id.date_tv)
        TextView tvDate;

        public CenterMessageSectionHolder(View itemView) {
            super(itemView);
        }

        public void bindDate(String date) {
            TextViews.setText(tvDate, date);
        }

    }
}
