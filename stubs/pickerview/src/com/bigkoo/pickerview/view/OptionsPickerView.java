// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A bottom dialog with three linked columns (the second lists the items of the first's choice, the
 * third those of the first two), a title, cancel and submit; submit reports the three indices.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private final Dialog dialog;
    private final NumberPicker p1, p2, p3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(b.context);
        cancel.setText(b.cancelText);
        TextView title = new TextView(b.context);
        title.setText(b.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(b.context);
        submit.setText(b.submitText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(b.context);
        p1 = column(columns, b.label1, b.cyclic1);
        p2 = column(columns, b.label2, b.cyclic2);
        p3 = column(columns, b.label3, b.cyclic3);
        root.addView(columns);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        p1.setOnValueChangedListener((p, o, n) -> refresh(n, p2.getValue(), p3.getValue()));
        p2.setOnValueChangedListener((p, o, n) -> refresh(p1.getValue(), n, p3.getValue()));
        cancel.setOnClickListener(v -> dialog.dismiss());
        // This stub dismisses the dialog before reporting the indices; the library reports them
        // first and then dismisses.
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            b.listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), v);
        });
    }

    /**
     * Each label here is a separate text view beside its column, while the library draws the label
     * on the wheel next to the centred item.
     */
    private NumberPicker column(LinearLayout columns, String label, boolean cyclic) {
        NumberPicker picker = new NumberPicker(b.context);
        picker.setWrapSelectorWheel(cyclic);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView unit = new TextView(b.context);
        unit.setText(label);
        columns.addView(unit);
        return picker;
    }

    private static <E> void fill(NumberPicker picker, List<E> items, int selected) {
        String[] shown = new String[Math.max(1, items.size())];
        shown[0] = "";
        for (int i = 0; i < items.size(); i++) shown[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
    }

    private void refresh(int o1, int o2, int o3) {
        fill(p1, items1, o1);
        List<T> second = items2.get(p1.getValue());
        fill(p2, second, o2);
        fill(p3, items3.get(p1.getValue()).get(p2.getValue()), o3);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh(b.option1, b.option2, b.option3);
    }

    public void show() {
        dialog.show();
    }
}
