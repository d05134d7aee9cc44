/*
 * Turns a layout size into a measure spec: WRAP_CONTENT becomes UNSPECIFIED, and any other value
 * becomes an EXACTLY spec of that size.
 */
package com.garsalix.teleprompter.util;

import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

/**
 * 尺寸测量帮助类
 */

public class MeasureSpecUtil {

    public static int toMeasureSpec(int layoutSize) {
        int mode = layoutSize == LayoutParams.WRAP_CONTENT
                ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(layoutSize), mode);
    }
}
