/*
 * Renders one key date in a list: its name, time and index value. The value is coloured against a
 * reference price, and the key state is chosen from the date's status, its position and the status
 * of prev. The caller passes the list size and this row's index. Across all branches, the first
 * flag of setKeyState is false exactly when index is 0.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.BillKeyDate;
import cn.galvalin.fgame.ui.base.BindableHolder;
import cn.galvalin.fgame.ui.widget.KeyDateTextView;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

public class KeyDateViewHolder extends BindableHolder {

    @Bind(R.id.value) TextView tvValue;
    @Bind(R.id.time) TextView tvTime;
    @Bind(R.id.name) KeyDateTextView keyDateTextView;

    /**
     * ARGB colours: colorBlue and colorNeutral go to setKeyState for unfinished and finished
     * dates, and colorDefault and colorAlert colour the name and time text for those two states.
     */
    int colorNeutral = 0xFFFFC50C;
    int colorBlue = 0xFF389FFE;
    int colorAlert = 0xFF6F90A6;
    int colorDefault = 0xFF3D5E74;

    public KeyDateViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * keyDate must be non-null; prev may be null and is read only when keyDate's status is 1;
     * lastPrice is the reference for the value colour; size and index give this row's position in
     * the list.
     */
    public void bindKeyDate(BillKeyDate keyDate, BillKeyDate prev, double lastPrice, int size, int index) {

        keyDateTextView.setText(keyDate.keyDateName);
        TextViews.setText(tvTime, keyDate.keyDate);

        // A value of zero or less clears the value text and sets no colour.
        if (keyDate.keyDateIndexValue > 0) {

            // A lastPrice of 0 also takes zeroColor, with no comparison made; otherwise, e.g.,
            // value 3200 against lastPrice 3150 takes profitColor and against 3250 lossColor.
            if (keyDate.keyDateIndexValue == lastPrice || lastPrice == 0) {

                tvValue.setTextColor(TrendUtils.zeroColor);

            } else if (keyDate.keyDateIndexValue > lastPrice) {

                tvValue.setTextColor(TrendUtils.profitColor);

            } else {

                tvValue.setTextColor(TrendUtils.lossColor);

            }

            TextViews.setText(tvValue, String.valueOf(keyDate.keyDateIndexValue));

        } else {

            TextViews.setText(tvValue, "");
        }

        // A status other than 0 or 1 leaves the text colours, the drawable and the key state as
        // they were.
        if (keyDate.keyDateStatus == 0) { // keyDate未完成

            keyDateTextView.setTextColor(colorDefault);
            tvTime.setTextColor(colorDefault);
            keyDateTextView.setKeyDrawable(R.drawable.ic_clock);

            // The last-row check comes before the first-row check, so a single row (index 0, size
            // 1) lands here and gets both flags false.
            if (index == size - 1) { // last keyDate

                if (size == 1)

                    keyDateTextView.setKeyState(false, colorBlue, false, colorBlue);

                else

                    keyDateTextView.setKeyState(true, colorBlue, false, colorBlue);

            } else if (index == 0) { // first keyDate

                // Reached only for index 0 when size is greater than 1, so only the second flag is
                // on.
                keyDateTextView.setKeyState(false, colorBlue, true, colorBlue);

            } else {

                // A middle row keeps both flags on, both in colorBlue.
                keyDateTextView.setKeyState(true, colorBlue, true, colorBlue);
            }

        } else if (keyDate.keyDateStatus == 1) { // keyDate已结束

            // Finished dates switch to the alert text colour and the round arrow icon; the
            // last-row branch below mirrors the unfinished case, but in colorNeutral.
            keyDateTextView.setTextColor(colorAlert);
            tvTime.setTextColor(colorAlert);
            keyDateTextView.setKeyDrawable(R.drawable.ic_arrow_round);

            if (index == size - 1) { // last keyDate

                if (size == 1)

                    keyDateTextView.setKeyState(false, colorNeutral, false, colorNeutral);

                else

                    keyDateTextView.setKeyState(true, colorNeutral, false, colorNeutral);

            } else if (prev == null) {

                // With no prev, the second flag is off even for a row that is not last; only the
                // first flag still depends on index being 0.
                if (index == 0)
                    keyDateTextView.setKeyState(false, colorNeutral, false, colorNeutral);
                else
                    keyDateTextView.setKeyState(true, colorNeutral, false, colorNeutral);

            } else if (prev.keyDateStatus == 0) { // 当前keyDate已结束，后面一个keyDate未完成

                // When prev is unfinished, the second colour is colorBlue instead of colorNeutral;
                // e.g. index 2 gives setKeyState(true, colorNeutral, true, colorBlue).
                if (index == 0)
                    keyDateTextView.setKeyState(false, colorNeutral, true, colorBlue);
                else
                    keyDateTextView.setKeyState(true, colorNeutral, true, colorBlue);

            } else { // 当前和后面一个keyDate都已结束

                // prev is finished as well, so both colours are colorNeutral.
                if (index == 0)
                    keyDateTextView.setKeyState(false, colorNeutral, true, colorNeutral);
                else
                    keyDateTextView.setKeyState(true, colorNeutral, true, colorNeutral);

            }
        }
    }
}
