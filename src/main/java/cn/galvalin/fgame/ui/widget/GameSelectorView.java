/*
 * A layout with a title and a grid of five record-category choices. Tapping the title shows or
 * hides the grid. Tapping a choice toggles the grid and reports a fixed position, 0 to 4, to an
 * optional OnItemSelectedListener. The grid field is filled by the generated binder, and until
 * that happens toggleChoiceContainer does nothing.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;

public class GameSelectorView extends RelativeLayout {
    @Bind(R.id.record_choice_container) GridLayout mVChoiceContainer;

    private OnItemSelectedListener itemSelectedListener;

    protected GameSelectorView() {
        super(null);
    }

    public GameSelectorView(Context context) {
        super(context);
    }

    public GameSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no listener set, the selection is dropped without notice.
     */
    private void notifySelected(View view, int position) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(view, position);
        }
    }

    /**
     * Switches between VISIBLE and GONE. A container that is INVISIBLE is treated as hidden and
     * becomes VISIBLE.
     */
    public void toggleChoiceContainer() {
        if (mVChoiceContainer != null) {
            if (mVChoiceContainer.getVisibility() == View.VISIBLE) {
                mVChoiceContainer.setVisibility(View.GONE);
            } else {
                mVChoiceContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.all_records_tv) void onAllRecordClick(View view) {
        // Toggling comes before notifying, so picking a choice while the grid is open closes it.
        // Positions run all 0, index 1, high/low 2, area 3, theme 4.
        toggleChoiceContainer();
        notifySelected(view, 0);
    }

    @OnClick(R.id.index_records_tv) void onIndexRecordClick(View view) {
        toggleChoiceContainer();
        notifySelected(view, 1);
    }

    @OnClick(R.id.high_low_records_tv) void onHigh_low_Click(View view) {
        toggleChoiceContainer();
        notifySelected(view, 2);
    }

    @OnClick(R.id.area_records_tv) void onAreaRecordClick(View view) {
        toggleChoiceContainer();
        notifySelected(view, 3);
    }

    @OnClick(R.id.theme_records_tv) void onThemeRecordClick(View view) {
        toggleChoiceContainer();
        notifySelected(view, 4);
    }

    /**
     * The title only toggles the grid and never notifies the listener.
     */
    @OnClick(R.id.title_tiv) void onTitleClick(View view) {
        toggleChoiceContainer();
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

}
