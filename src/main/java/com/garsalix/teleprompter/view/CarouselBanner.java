/*
 * Shows a paged banner of drawable resources that moves forward one page on a timer and draws a
 * row of rounded indicator bars over the pages. setImages stores the list, installs an adapter and
 * starts the timer. The adapter reports a huge page count and maps each page position onto the
 * list by remainder, so paging forward wraps around the images. Drags pause the timer, lifting or
 * cancelling restarts it, and detaching removes it.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CarouselBanner extends FrameLayout {
    private Context context;
    private Paint indicatorPaint;
    private ViewPager viewPager;
    private OnBannerClickListener listener;
    private boolean autoScrolling = true;
    /**
     * Static, so every banner instance uses the same interval.
     */
    private static long scrollDelay = 3000;
    private Handler handler = new Handler();
    private List<Integer> images;
    /**
     * Reposts itself after each run, so once started it ticks every scrollDelay milliseconds until
     * removed; when autoScrolling is false a tick leaves the page alone but still schedules the
     * next one.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScrolling) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            handler.postDelayed(this, scrollDelay);
        }
    };

    private float indicatorWidth = 30;
    private float indicatorHeight = 10;
    private float indicatorSpacing = 20;

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public CarouselBanner(@NonNull Context context) {
        this(context, null);
    }

    public CarouselBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The colour set here is replaced for each bar in dispatchDraw.
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#FFFFFF"));
        viewPager = new ViewPager(this.context);
        addView(viewPager);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Bars are drawn after the children so they appear on top of the pages.
        super.dispatchDraw(canvas);
        float startX;
        // Places the bar row near the bottom, e.g. a height of 220 gives a top edge of 200.
        float startY = getHeight() / 1.1f;
        // Centers the indicator row including the gaps, e.g. width 1080 with 3 images gives 540 -
        // (3 * 30 + 2 * 20) / 2 = 475, so bars start at 475, 525 and 575.
        startX = (getWidth() / 2f) - ((images.size() * indicatorWidth + (images.size() - 1) * indicatorSpacing) / 2f);
        for (int i = 0; i < images.size(); i++) {
            // The current item is reduced by the list size, so item 7 with 3 images marks bar 1;
            // the current bar gets translucent white and the rest opaque white.
            if (viewPager.getCurrentItem() % images.size() == i) {
                indicatorPaint.setColor(Color.parseColor("#66ffffff"));
            } else {
                indicatorPaint.setColor(Color.parseColor("#ffffff"));
            }
            canvas.drawRoundRect(startX, startY, startX + indicatorWidth, startY + indicatorHeight, 4, 4, indicatorPaint);
            startX = startX + indicatorWidth + indicatorSpacing;

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer only when images were already set; removing first keeps a second
        // queued copy from shortening the interval.
        if (images != null) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, scrollDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns the parent's result unchanged, so the pager still receives every event; this
        // method only changes the timer.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling restarts a full delay from now.
                autoScrolling = true;
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, scrollDelay);
                break;
            case MotionEvent.ACTION_MOVE:
                // While the finger moves, the queued tick is cancelled so the page is not changed
                // under the drag.
                autoScrolling = false;
                handler.removeCallbacks(autoScrollTask);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setImages(List<Integer> images) {
        this.images = images;
        ImageAdapter adapter = new ImageAdapter();
        viewPager.setAdapter(adapter);
        // Resets the timer so a new list starts with a full delay.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, scrollDelay);
    }

    /**
     * 图片点击回调
     *
     * @param listener
     */
    public void setOnCarouselBannerListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A very large count lets the pager keep moving right; instantiateItem folds positions
            // back onto the real list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // For example position 5 with 3 images shows image 2; the click callback also receives
            // this folded index, not the raw page position.
            int index = position % images.size();
            ImageView imageView = new ImageView(context);
            // Each entry of images is used as a drawable resource id.
            imageView.setBackgroundResource(images.get(index));
            // The listener field is read at click time, so setting it after pages exist still
            // takes effect; the click is then passed to the analytics helper.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(index);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            container.addView(imageView);
            return imageView;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view returned by instantiateItem, which isViewFromObject treats as the
            // page key.
            container.removeView((View) object);
        }
    }

}
