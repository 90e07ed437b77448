/*
 * Provides the base for wheel pickers in a dialog: it inflates a title, cancel and confirm buttons
 * and a wheel container, and addWheel appends WheelViews with layout weight 1. Every added wheel
 * reports to onItemSelected here, which highlights the centred item. Subclasses such as DateDialog
 * extend onItemSelected to react to selections and override onCancelClicked and onConfirmClicked
 * to handle the buttons.
 */
package cn.elvaro;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import cn.elvaro.wheel.WheelAdapterView;
import cn.elvaro.wheel.WheelItemView;
import cn.elvaro.wheel.WheelView;

public class ElvaRoDialog extends BaseDialog implements View.OnClickListener, WheelAdapterView.OnWheelItemSelectedListener {
    private Activity activity;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;
    private LinearLayout wheelContainer;
    private int selectedColor;
    private int unselectedColor;

    /**
     * Wheels keyed by the id passed to addWheel.
     */
    private SparseArray<WheelView> wheelMap = new SparseArray<WheelView>();

    public ElvaRoDialog(Activity context) {
        super(context, R.style.WheelDialogStyle);
        this.activity = context;
        selectedColor = context.getResources().getColor(R.color.dialog_black);
        unselectedColor = context.getResources().getColor(R.color.dialog_gray);
        // set dialog params
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A zero dim amount with FLAG_DIM_BEHIND set leaves the background undimmed.
        params.dimAmount = 0;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_choose, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        titleView = (TextView) view.findViewById(R.id.title_tv);
        confirmButton = (TextView) view.findViewById(R.id.confirm);
        wheelContainer = (LinearLayout) view.findViewById(R.id.wheel_container);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public WheelView addWheel(int wheelId, SpinnerAdapter wheelAdapter) {
        WheelView wheel = new WheelView(activity);
        wheel.setId(wheelId);
        // Both dimensions are MATCH_PARENT; weight 1 splits the container's space equally among
        // the wheels along its orientation.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.weight = 1;
        wheel.setLayoutParams(lp);
        wheel.setAdapter(wheelAdapter);
        wheel.setOnItemSelectedListener(this);
        wheelContainer.addView(wheel);
        // Adding a second wheel with the same id replaces the first in the map, but both stay in
        // the container.
        wheelMap.put(wheelId, wheel);
        return wheel;
    }

    @Override
    public void onItemSelected(WheelAdapterView<?> parent, View v, int position,
                               long id) {
        if (v == null) {
            return;
        }
        ((WheelItemView) v).setTextSize(24);
        ((WheelItemView) v).setTextColor(selectedColor);
        // The tag is read as the child index; only the neighbours at ±1 are reset to 20 sp and the
        // unselected colour.
        int index = Integer.parseInt(v.getTag().toString());
        if (index < parent.getChildCount() - 1) {
            ((WheelItemView) parent.getChildAt(index + 1)).setTextSize(20);
            ((WheelItemView) parent.getChildAt(index + 1)).setTextColor(unselectedColor);
        }
        if (index > 0) {
            ((WheelItemView) parent.getChildAt(index - 1)).setTextSize(20);
            ((WheelItemView) parent.getChildAt(index - 1)).setTextColor(unselectedColor);
        }
    }

    @Override
    public void onNothingSelected(WheelAdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses before its hook runs, while confirm only calls onConfirmClicked, so a
        // subclass has to dismiss on confirm itself.
        if (v == cancelButton) {
            dismiss();
            onCancelClicked();

        } else if (v == confirmButton) {
            onConfirmClicked();
        }
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onCancelClicked() {

    }

    protected void onConfirmClicked() {

    }
}
