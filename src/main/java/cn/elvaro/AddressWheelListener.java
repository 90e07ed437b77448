package cn.elvaro;

import android.view.View;

import cn.elvaro.wheel.WheelAdapterView;
import cn.elvaro.wheel.WheelItemView;
import cn.elvaro.wheel.WheelView;

/**
 * Acts as the shared selection listener for both AddressDialog wheels. It enlarges and darkens the
 * centred item, restyles its two neighbours and stores the new position in the dialog. Province
 * changes go through the handler with a delay, so the city list is rebuilt only after scrolling
 * pauses.
 */
class AddressWheelListener implements WheelAdapterView.OnWheelItemSelectedListener {
    final AddressDialog dialog;

    AddressWheelListener(AddressDialog addressdialog) {
        this.dialog = addressdialog;
    }

    @Override
    public void onItemSelected(WheelAdapterView<?> adapterview, View view, int pos, long l) {
        if (view == null) {
            return;
        }
        ((WheelItemView) view).setTextSize(24F);
        ((WheelItemView) view).setTextColor(dialog.selectedColor);
        // The tag is read as the view's child index, so the children at index ±1 are the
        // neighbours reset to 20 sp and the unselected colour.
        int index = Integer.parseInt(view.getTag().toString());
        if (index < adapterview.getChildCount() - 1) {
            ((WheelItemView) adapterview.getChildAt(index + 1)).setTextSize(20F);
            ((WheelItemView) adapterview.getChildAt(index + 1)).setTextColor(dialog.unselectedColor);
        }
        if (index > 0) {
            ((WheelItemView) adapterview.getChildAt(index - 1)).setTextSize(20F);
            ((WheelItemView) adapterview.getChildAt(index - 1)).setTextColor(dialog.unselectedColor);
        }
        if ((WheelView) adapterview == dialog.provinceWheel) {
            // Removing the pending message before posting again restarts the 300 ms wait, so a
            // fast scroll across several provinces rebuilds the cities only once, for the last
            // one.
            dialog.handler.removeMessages(1);
            dialog.provinceIndex = pos;
            dialog.handler.sendEmptyMessageDelayed(1, 300L);
        } else if ((WheelView) adapterview == dialog.cityWheel) {
            dialog.handler.removeMessages(2);
            dialog.cityIndex = pos;
            dialog.handler.sendEmptyMessageDelayed(2, 300L);
        }
    }

    @Override
    public void onNothingSelected(WheelAdapterView<?> adapterview) {
    }
}
