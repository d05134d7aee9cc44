// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): only the members the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the settings of a linked three-column picker; build() makes the picker. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public boolean cyclic1, cyclic2, cyclic3;
    public String cancelText = "", submitText = "", titleText = "";
    public boolean outSideCancelable = true;
    public String label1 = "", label2 = "", label3 = "";
    public int titleBgColor = 0xFFFFFFFF, bgColor = 0xFFFFFFFF;
    public int option1, option2, option3;
    public int itemVisibleCount = 5;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) {
        cyclic1 = c1; cyclic2 = c2; cyclic3 = c3;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }

    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }

    public OptionsPickerBuilder setTitleText(String text) { titleText = text; return this; }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

    public OptionsPickerBuilder setLabels(String l1, String l2, String l3) {
        label1 = l1; label2 = l2; label3 = l3;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public OptionsPickerBuilder setSelectOptions(int o1, int o2, int o3) {
        option1 = o1; option2 = o2; option3 = o3;
        return this;
    }

    /**
     * The stub's picker never reads this count, so each column shows NumberPicker's own number of
     * rows; the library shows this many items on its wheels.
     */
    public OptionsPickerBuilder setItemVisibleCount(int count) { itemVisibleCount = count; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
