/*
 * Base wheel that holds the adapter and the index of the chosen item. Subclasses fill both and
 * then call fireSelected to inform the one registered listener. The selected child is looked up by
 * that same index, so children must be added in adapter order.
 */
package cn.elvaro.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

/**
 * 持有适配器和当前选中项的滚轮基类，选中项变化时通知 OnWheelItemSelectedListener
 */
public abstract class WheelAdapterView<T extends Adapter> extends WheelViewGroup {
    protected T adapter;
    /**
     * Index into the adapter. Subclasses keep it in range, and it is still 0 when the adapter is
     * empty.
     */
    protected int selectedPosition = 0;
    private OnWheelItemSelectedListener listener;

    public WheelAdapterView(Context context) {
        super(context);
    }

    public WheelAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * 子项与适配器位置一一对应，选中项即同位置的子项
     */
    public View getSelectedView() {
        return getChildAt(selectedPosition);
    }

    /**
     * Does nothing without a listener. A missing or empty adapter reports onNothingSelected;
     * otherwise the position, its child view and the adapter's item id are passed.
     */
    protected void fireSelected() {
        if (listener == null) {
            return;
        }
        if (adapter == null || adapter.getCount() == 0) {
            listener.onNothingSelected(this);
        } else {
            listener.onItemSelected(this, getSelectedView(), selectedPosition, adapter.getItemId(selectedPosition));
        }
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(WheelAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(WheelAdapterView<?> parent);
    }
}
