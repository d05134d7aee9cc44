/*
 * A container that adds a 100dp DragScaleView centered on each touch-down it receives itself, up
 * to four. It removes a child when that child's close icon is released, but never drops below one.
 * Every child shares one deleteListener, and views mirrors the children so both limits can be
 * counted.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDragFrameLayout extends FrameLayout {

    private List<DragScaleView> views = new ArrayList<>();
    private Context context;

    public MyDragFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MyDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // At most four boxes; a further down only shows a toast.
            if (views.size() < 4) {
                DragScaleView dragScaleView = new DragScaleView(context);
                dragScaleView.setOnClickDragScaleListener(deleteListener);
                // Added before setLocation, which reads the FrameLayout params that addView
                // attaches. The explicit pixel size is the width and height it centers with.
                addView(dragScaleView, DensityUtil.INSTANCE.dpToPxInt(100f), DensityUtil.INSTANCE.dpToPxInt(100f));
                int x = (int) event.getX();
                int y = (int) event.getY();
                int w = this.getWidth();
                int h = this.getHeight();
                dragScaleView.setLocation(x, y, w, h);
                views.add(dragScaleView);
            } else {
                Toast.makeText(context, context.getString(R.string.prompt_up_limit_heading), Toast.LENGTH_SHORT).show();
            }
        }
        return super.onTouchEvent(event);
    }

    private DragScaleView.OnDeleteListener deleteListener = new DragScaleView.OnDeleteListener() {
        @Override
        public void onDelete(DragScaleView item) {
            // The last remaining box is kept; a delete request shows a toast instead.
            if (views.size() > 1) {
                removeView(item);
                views.remove(item);
            } else {
                Toast.makeText(context, context.getString(R.string.prompt_under_limit_heading), Toast.LENGTH_LONG).show();
            }
        }
    };
}
