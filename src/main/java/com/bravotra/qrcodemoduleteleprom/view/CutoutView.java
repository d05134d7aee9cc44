package com.bravotra.qrcodemoduleteleprom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The logo cutter of CropFragment: the same picture-and-box crop as CropView.
 */
public class CutoutView extends CropView {

    public CutoutView(Context context) {
        super(context);
    }

    public CutoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
