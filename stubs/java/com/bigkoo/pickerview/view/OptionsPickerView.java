// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served):
// one to three linked lists shown as NumberPicker columns in a dialog; OK hands the chosen
// positions to the builder's listener. Items show their toString(). The lists are taken as
// List<? extends ...> so Kotlin callers can pass ArrayList<ArrayList<X>> for OptionsPickerView<X?>.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < columns.length; i++) {
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text color and size are applied here only on Android 10 and later, unlike the
            // library, which applies them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(builder.textColorCenter);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
            }
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            columns[i] = picker;
        }
        columns[0].setOnValueChangedListener((p, oldVal, newVal) -> refresh(true));
        columns[1].setOnValueChangedListener((p, oldVal, newVal) -> refresh(false));
        fill(columns[0], options1);
        refresh(true);
        // Shown as a plain alert dialog of NumberPicker columns, unlike the library's own
        // wheel-view popup.
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.titleText)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        builder.listener.onOptionsSelect(value(0), value(1), value(2), row))
                .show();
    }

    private void refresh(boolean fromFirst) {
        int a = value(0);
        if (fromFirst) fill(columns[1], options2 == null || a >= options2.size() ? null : options2.get(a));
        int b = value(1);
        fill(columns[2], options3 == null || a >= options3.size() || b >= options3.get(a).size()
                ? null : options3.get(a).get(b));
    }

    private static void fill(NumberPicker picker, List<?> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        picker.setVisibility(View.VISIBLE);
    }

    private int value(int column) {
        NumberPicker picker = columns[column];
        return picker.getVisibility() == View.VISIBLE ? picker.getValue() : 0;
    }
}
