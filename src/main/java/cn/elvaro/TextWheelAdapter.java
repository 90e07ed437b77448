/*
 * Turns a string array into wheel rows. Each row is a centred WheelItemView of fixed height with
 * gray 20 sp text and optional side padding, and getItem returns a built row view rather than the
 * string.
 */
package cn.elvaro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.elvaro.wheel.WheelItemView;
import cn.elvaro.wheel.WheelViewGroup;
import cn.welverel.a.StorageUtils;

public class TextWheelAdapter extends BaseAdapter {
    String[] items = null;
    private int paddingSide = -1;
    private Context context;
    private int textColor;
    /**
     * Row height in dp until the constructor converts it with StorageUtils.dpToPx.
     */
    int itemHeight = 40;
    private int screenWidth;
    private int padding;

    public TextWheelAdapter(Context context, String[] names) {
        this.context = context;
        itemHeight = StorageUtils.dpToPx(context, itemHeight);
        items = names;
        screenWidth = StorageUtils.getScreenSize(context)[0];
        // One tenth of the first value from StorageUtils.getScreenSize; a width of 1080 gives 108.
        padding = (int) (screenWidth / 10f);
        textColor = context.getResources().getColor(R.color.dialog_gray);
    }

    @Override
    public int getCount() {

        // A null array gives an empty wheel.
        return (items != null) ? items.length : 0;
    }

    /**
     * 1 pads the left edge, 2 the right and any other value adds no padding; only rows created
     * after the call pick it up.
     */
    public void setPaddingSide(int paddingSide) {
        this.paddingSide = paddingSide;
    }

    public View getItemView(int index) {
        // Builds a new row on each call, since no view is passed in for reuse.
        View view = getView(index, null, null);
        return view;
    }

    @Override
    public Object getItem(int position) {
        return getItemView(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WheelItemView view = null;
        // Style and padding are set only when a row is first created; a reused view only has its
        // text replaced.
        if (convertView == null) {
            view = new WheelItemView(context);
            view.setLayoutParams(new WheelViewGroup.WheelLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            view.setTextSize(20);
            view.setTextColor(textColor);
            if (paddingSide == 1) {
                view.setPadding(padding, 0, 0, 0);
            } else if (paddingSide == 2) {
                view.setPadding(0, 0, padding, 0);
            }
            view.setGravity(Gravity.CENTER);
        }
        CharSequence text = items[position];
        if (view == null) {
            view = (WheelItemView) convertView;
        }
        view.setText(text);
        convertView = view;
        return convertView;
    }
}
