// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served):
// year / month / day NumberPicker columns kept inside the builder's date range, shown in a
// dialog; OK hands the chosen date to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder builder;
    private NumberPicker year, month, day;
    private Calendar start, end;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    /**
     * Shown as a plain alert dialog of NumberPicker columns, unlike the library's own wheel-view
     * popup.
     */
    public void show() {
        start = builder.startDate != null ? builder.startDate : date(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : date(2100, 11, 31);
        final Calendar selected = Calendar.getInstance();
        if (selected.before(start)) selected.setTime(start.getTime());
        if (selected.after(end)) selected.setTime(end.getTime());

        final LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        year = column(row, "年");
        month = column(row, "月");
        day = column(row, "日");
        range(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        year.setValue(selected.get(Calendar.YEAR));
        refresh();
        month.setValue(selected.get(Calendar.MONTH) + 1);
        refresh();
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener((p, o, n) -> refresh());
        month.setOnValueChangedListener((p, o, n) -> refresh());

        new AlertDialog.Builder(builder.context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar chosen = (Calendar) selected.clone();
                    chosen.set(year.getValue(), month.getValue() - 1, day.getValue());
                    builder.listener.onTimeSelect(chosen.getTime(), row);
                })
                .show();
    }

    private void refresh() {
        int y = year.getValue();
        boolean firstYear = y == start.get(Calendar.YEAR), lastYear = y == end.get(Calendar.YEAR);
        range(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        range(day, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : date(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker column(LinearLayout row, String unit) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(value -> value + unit);
        picker.setWrapSelectorWheel(false);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static void range(NumberPicker picker, int min, int max) {
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }
}
