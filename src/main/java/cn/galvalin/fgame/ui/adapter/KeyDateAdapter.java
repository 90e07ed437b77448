/*
 * Adapter for key-date rows that binds each row with its own entry, the entry after it, the second
 * entry's index value and the row count, then gives it a top, middle, bottom or single background
 * by its place in the list.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.BillKeyDate;
import cn.galvalin.fgame.ui.holder.KeyDateViewHolder;
import cn.galvalin.fgame.util.ResourceUtil;

import java.util.List;

/**
 * 重要日期 适配器
 */
public class KeyDateAdapter extends GenericListAdapter<BillKeyDate> {

    private int paddingLeft;
    private int paddingRight;

    public KeyDateAdapter(Context context, List<BillKeyDate> data) {
        super(context, data);

        // 10 dp converted to pixels once and used as both side paddings of every row.
        paddingLeft = DensityUtil.dp2px(context, 10);
        paddingRight = paddingLeft;
    }

    @Override
    public void bindView(View view, BillKeyDate entity, int position) {
        KeyDateViewHolder holder ;
        // Reuses a holder kept in the view's tag, or else builds one from the view.
        if (view.getTag() instanceof KeyDateViewHolder) {
            holder = (KeyDateViewHolder) view.getTag();
        } else {
            holder = new KeyDateViewHolder(view);
        }

        int count = getCount();
        int pos = position + 1;
        double index =0;
        // Every row gets the index of the second item, or 0 when there are fewer than two items.
        if(count >1){
            BillKeyDate secondItem = getItem(1);
            index = secondItem.keyDateIndexValue;
        }
        // The last row gets null as its next item; e.g. with 3 items, position 2 gives pos 3,
        // which is not below 3.
        if (pos < count) {
            BillKeyDate nextItem = getItem(pos);
            holder.bindKeyDate(entity, nextItem, index, count, position);
        } else {
            holder.bindKeyDate(entity, null, index, count, position);

        }

        //背景
        applyItemBackground(view, position);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.listitem_trade_key_date;
    }

    private void applyItemBackground(View view, int position) {
        int count = getCount();
        if (count == 1) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_trade_detail_single));
        } else if (position == 0) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_trade_detail_top));
        } else if (position == --count) {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_trade_detail_bottom));
        } else {
            ViewCompat.setBackground(view, ResourceUtil.getDrawable(R.drawable.list_trade_detail_middle));
        }

        // Set after the background so these paddings replace any padding the drawable brought.
        view.setPadding(paddingLeft, 0, paddingRight, 0);
    }
}
