/*
 * A ConstraintLayout that takes every touch from its children and scales itself with a two-finger
 * pinch. It scales four inflated buttons by the inverse factor, so their net size on screen stays
 * unchanged. The finger distance at ACTION_POINTER_DOWN is the baseline, and each two-pointer
 * ACTION_MOVE divides the current distance by it. The buttons exist only when the AttributeSet
 * constructor is used.
 */
package com.garsalix.teleprompter.permission.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.LogUtils;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ScaleContainer extends ConstraintLayout {
    /**
     * Pinch baseline: the finger distance times the scaleX at that moment.
     */
    private float initialDistance;
    /**
     * Set only by the AttributeSet constructor.
     */
    private List<Button> buttons;
    private float[] pivot = new float[2];

    /**
     * Euclidean distance of the two pointers in whole pixels, e.g. (0,0) and (30,40) give 50;
     * returns 0 unless exactly two pointers are down.
     */
    private int getPointerDistance(@NotNull MotionEvent event) {
        if (event.getPointerCount() == 2) {
            int x1 = (int) event.getX(0);
            int y1 = (int)event.getY(0);
            int x2 = (int) event.getX(1);
            int y2 = (int) event.getY(1);
            double distance = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
            return (int) distance;
        }
        return 0;
    }

    private void updatePivot() {
        pivot[0] = this.getMeasuredWidth() / 2;
        pivot[1] = this.getMeasuredHeight() / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always returns true, so every event, including taps over the buttons, goes to
        // onTouchEvent here instead of to the children.
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second pointer comes down
                initialDistance = getPointerDistance(event) * getScaleX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Both the first and second pointers are moving
                if (event.getPointerCount() == 2) {
                    updatePivot();
                    float currentDistance = getPointerDistance(event) * getScaleX();
                    // Example: a 100 px baseline at scale 1 and fingers now 150 px apart at scale
                    // 1 give a factor of 1.5; the container becomes 1.5 and each button 1/1.5 ≈
                    // 0.667.
                    float scaleFactor = currentDistance / initialDistance;
                    for (Button button : buttons){
                        button.setScaleX(1 / scaleFactor);
                        button.setScaleY(1 / scaleFactor);
                    }
                    setScaleX(scaleFactor);
                    setScaleY(scaleFactor);
                    LogUtils.debug("ScaleContainer", scaleFactor + "  " +1 / scaleFactor);


                }
                break;
        }
        // Consuming every action, including ACTION_DOWN, keeps the later pointer and move events
        // coming to this view.
        return true;
    }

    /**
     * Inflates nothing, so buttons stays null.
     */
    public ScaleContainer(@NonNull @NotNull Context context) {
        super(context);
    }

    public ScaleContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the returned root is this container and the buttons are found
        // among its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_scale_container, this, true);
        Button btn1 = rootView.findViewById(R.id.btn1);
        Button btn2 = rootView.findViewById(R.id.btn2);
        Button btn3 = rootView.findViewById(R.id.btn3);
        Button btn4 = rootView.findViewById(R.id.btn4);
        buttons = Arrays.asList(btn1, btn2, btn3, btn4);
    }
}
