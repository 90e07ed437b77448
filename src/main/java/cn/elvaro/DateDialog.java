/*
 * Builds a year, month and day picker on ElvaRoDialog, with years from 1900 to an upper year, and
 * in that upper year months up to an upper month. The constructor creates the year and month
 * wheels; the first show() creates the day wheel and selects the date from calendar or from today.
 * Selections flow through onItemSelected, which rebuilds the month list when the year changes and
 * the day list when the month changes. Confirming parses the three displayed labels and hands
 * year, one-based month and day to OnDateSetListener.
 */
package cn.elvaro;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.elvaro.wheel.WheelAdapterView;
import cn.elvaro.wheel.WheelItemView;
import cn.elvaro.wheel.WheelView;

import java.util.Calendar;

public class DateDialog extends ElvaRoDialog {
    /**
     * 2100 doubles as the no-limit marker: the month and day caps below apply only when maxYear
     * differs from it.
     */
    private int maxYear = 2100;
    private int maxMonth = 12;
    private Activity activity2;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    private String yearSuffix;
    private String monthSuffix;
    private String daySuffix;

    private TextWheelAdapter yearAdapter;
    private TextWheelAdapter monthAdapter;
    private TextWheelAdapter dayAdapter;

    /**
     * These initializers use the default bounds; the constructor reallocates both arrays once the
     * requested bounds are known.
     */
    private String[] yearNames = new String[maxYear - 1900 + 1];
    private String[] monthNames = new String[maxMonth];
    private String[] dayNames;

    private OnDateSetListener dateListener;
    private Calendar calendar;

    private boolean needsInit = true;
    private CancelCallback cancelListener;

    public DateDialog(Activity context) {
        // -1 selects the default bound for each limit.
        this(context, -1, -1);
    }

    public DateDialog(Activity context, int upperYear, int upperMonth) {
        super(context);
        maxYear = upperYear == -1 ? maxYear : upperYear;
        maxMonth = upperMonth == -1 ? maxMonth : upperMonth;
        yearSuffix = context.getString(R.string.year);
        monthSuffix = context.getString(R.string.month);
        daySuffix = context.getString(R.string.day);
        yearNames = new String[maxYear - 1900 + 1];
        for (int i = 1900; i <= maxYear; i++)
            yearNames[i - 1900] = String.valueOf(i + yearSuffix);
        monthNames = new String[maxMonth];
        for (int i = 1; i <= maxMonth; i++)
            monthNames[i - 1] = String.valueOf(i + monthSuffix);
        activity2 = context;
        yearAdapter = new TextWheelAdapter(context, yearNames);
        monthAdapter = new TextWheelAdapter(context, monthNames);
        yearWheel = addWheel(R.id.date_year, yearAdapter);
        monthWheel = addWheel(R.id.date_month, monthAdapter);
    }

    @Override
    public void onItemSelected(WheelAdapterView<?> parent, View v, int position,
                               long id) {
        super.onItemSelected(parent, v, position, id);
        if (parent.getId() == R.id.date_month) {
            // Returns early until show() has created the day wheel.
            if (dayWheel == null) {
                return;
            }
            int year = yearWheel.getSelectedItemPosition() + 1900;
            // The position is zero-based like Calendar.MONTH and is passed on as such.
            int month = position;
            buildDayNames(getDaysInMonth(year, month));
            dayAdapter = new TextWheelAdapter(activity2, dayNames);
            dayWheel.setAdapter(dayAdapter);
            dayWheel.setSelection(0, true);
        } else if (parent.getId() == R.id.date_year) {
            if (monthWheel == null) {
                return;
            }
            int selectedYear = yearWheel.getSelectedItemPosition() + 1900;
            // With an upper year Y and maxMonth 6, only year Y lists six months; every other year
            // lists twelve.
            if (maxYear != 2100 && selectedYear == maxYear) {
                monthNames = new String[maxMonth];
            } else {
                monthNames = new String[12];
            }
            for (int j = 1; j <= monthNames.length; j++)
                monthNames[j - 1] = String.valueOf(j + monthSuffix);
            monthAdapter = new TextWheelAdapter(activity2, monthNames);
            monthWheel.setAdapter(monthAdapter);
            monthWheel.setSelection(0, true);
        }
    }

    public void setDateListener(OnDateSetListener listener) {
        dateListener = listener;
    }

    private void buildDayNames(int days) {
        dayNames = new String[days];
        for (int i = 1; i <= days; i++)
            dayNames[i - 1] = String.valueOf(i + daySuffix);
    }

    /**
     * Uses the real length of the month. In the last allowed month of the last allowed year, the
     * count is capped at today's day of month.
     */
    private int getDaysInMonth(int year, int month) {
        // Setting the day to 1 before changing year and month keeps the lenient calendar from
        // rolling over: on the 31st, moving to February would otherwise land in March and report
        // 31 days.
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DATE);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        int dayNum = c.getActualMaximum(Calendar.DATE);
        // For example, with maxMonth 6 (index 5) and today the 15th, the last allowed June lists
        // only days 1 to 15.
        if (maxYear != 2100 && year == maxYear && month == maxMonth - 1)
            dayNum = dayNum <= today ? dayNum : today;
        return dayNum;
    }

    @Override
    public void show() {
        super.show();
        // Runs only on the first show; later shows keep the existing wheels and selections.
        if (needsInit) {
            if (calendar == null)
                calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            // Any month callback reaching onItemSelected at this point returns early because
            // dayWheel is still null, so this method builds the day list itself.
            yearWheel.setSelection(year - 1900, true);
            monthWheel.setSelection(month, true);
            buildDayNames(getDaysInMonth(year, month));
            dayAdapter = new TextWheelAdapter(activity2, dayNames);
            dayWheel = addWheel(R.id.date_day, dayAdapter);
            dayWheel.setSelection(day - 1, true);
            needsInit = false;
        }

    }

    /**
     * Before the first show the calendar is only stored for show() to use; after it, the wheels
     * are moved at once. A null calendar means today.
     */
    public void setCalendar(Calendar c) {
        calendar = c;
        if (!needsInit) {
            if (calendar == null)
                calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            yearWheel.setSelection(year - 1900, true);
            monthWheel.setSelection(month, true);
            dayWheel.setSelection(day - 1, true);
        }
    }

    @Override
    protected void onCancelClicked() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    protected void onConfirmClicked() {
        // Confirm is ignored while any wheel is still moving.
        if (yearWheel.isScrolling() || monthWheel.isScrolling()
                || dayWheel.isScrolling()) {
            return;
        }
        if (dateListener != null) {
            WheelItemView yearView = (WheelItemView) yearWheel.getSelectedView();
            WheelItemView monthView = (WheelItemView) monthWheel.getSelectedView();
            WheelItemView dayView = (WheelItemView) dayWheel.getSelectedView();

            int year = parseWheelValue(yearView);
            int month = parseWheelValue(monthView);
            int day = parseWheelValue(dayView);
            // This month comes from the label, so it is one-based, unlike Calendar.MONTH.
            dateListener.onDateSet(year, month, day);
        }
        dismiss();
    }

    // strips the one-character unit suffix before parsing
    private int parseWheelValue(TextView wheelItemView) {
        // A missing view yields 0. A label of 12 plus a one-character suffix parses to 12, while
        // any longer suffix makes parseInt throw.
        int value = 0;
        if (wheelItemView != null) {
            CharSequence data = wheelItemView.getText();
            value = Integer.parseInt(data.subSequence(0, data.length() - 1).toString());
        }
        return value;
    }

    public interface OnDateSetListener {

        public void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    public interface CancelCallback {
        public void onCancel();
    }
}
