// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
