/*
 * Full-screen drawing overlay: a PaintView under a menu panel (close, screenshot, color, undo,
 * clear) and a color panel (color picker, opacity bar, stroke-width bar), with one panel visible
 * at a time. initViews wires the controls and sets the defaults: red paint, stroke 13 and opacity
 * bar at 10, which gives an alpha of 0.9. show adds the view to the WindowManager full screen at
 * the origin. dismiss removes it and notifies the CloseListener.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.core.ScreenRecordManager;
import com.sr.uisdk.R;
import com.sr.uisdk.ui.ColorDragScrollView;
import com.sr.uisdk.ui.PaintView;
import com.sr.uisdk.utils.Global;
import com.sr.uisdk.utils.MediaFiles;

public class FloatPaintWindow extends LinearLayout {

    public interface CloseListener {
        void close();
    }

    private PaintView paintView;
    private ColorDragScrollView colorPicker;
    private TextView alphaPercentText;
    /**
     * showColorPanel and showMenuPanel swap these two so that exactly one is visible.
     */
    private View menuLayout, colorLayout;
    private View rootView;
    private WindowManager windowManager;
    /**
     * Set by show and dismiss; isShowing only reports it.
     */
    private boolean showing = false;
    /**
     * May be null; dismiss checks it before calling.
     */
    private CloseListener closeListener;

    public FloatPaintWindow(Context context, CloseListener closeListener) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.closeListener = closeListener;
        initViews();
    }

    private void clearPaint() {
        paintView.clear();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.float_paint_layout, null);
        paintView = (PaintView) rootView.findViewById(R.id.vPaintView);
        colorLayout = rootView.findViewById(R.id.sr_paint_color_layout);
        menuLayout = rootView.findViewById(R.id.sr_paint_menu_layout);
        rootView.findViewById(R.id.sr_paint_close).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.sr_paint_shot).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Each tap asks MediaFiles for a new image path, so shots do not reuse a file.
                ScreenRecordManager.captureVideoShot(getContext(), MediaFiles.newImageFilePath());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.sr_paint_color).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                showColorPanel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.sr_paint_back).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                paintView.undo();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.sr_paint_delete).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                clearPaint();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.ivColorSure).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                showMenuPanel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        colorPicker = (ColorDragScrollView) rootView.findViewById(R.id.scrollColorPicker);
        // Only the color is applied; the second value is ignored.
        colorPicker.setColorChangedListener(new ColorDragScrollView.ColorChangeListener() {
            @Override
            public void getColor(int color, int value) {
                paintView.setPaintColor(color);
            }
        });

        SeekBar alphaSb = (SeekBar) rootView.findViewById(R.id.sbSubtitleColorAlpha);
        alphaSb.setOnSeekBarChangeListener(alphaListener);

        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.sbStrokeWdith);
        // Expresses the current stroke width as a percentage of 26, so a width of 13 maps to 50.
        // It is read before the default width is set below.
        int progress = (int) (100 * paintView.getStrokeWidth() / 26f);
        seekBar.setProgress(progress);
        // Attached after setProgress, so that call does not reach this listener.
        seekBar.setOnSeekBarChangeListener(strokeWidthListener);

        // Must be found before the next line, because setProgress can call alphaListener, which
        // writes to this text view.
        alphaPercentText = (TextView) rootView.findViewById(R.id.tvColorAlphaPercent);
        // setProgress calls the listener only when the value changes, so setAlpha is also called
        // directly to apply 10 whatever the bar held before.
        alphaSb.setProgress(10);
        setAlpha(10);

        int defStrokeWidth = 13;
        paintView.setStrokeWidth(defStrokeWidth);
        // Marks red in the picker; the paint color is set to red separately below so the two
        // agree.
        colorPicker.setChecked(Color.RED);
        // Starts every build, including a rebuild, with an empty canvas.
        paintView.clear();
        //paint view 配置
        paintView.setVisibility(View.VISIBLE);
        paintView.setCanDraw(true);
        int defColor = Color.RED;
        paintView.setPaintColor(defColor);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(rootView, layoutParams);
    }

    private void showColorPanel() {
        menuLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.VISIBLE);
    }

    private void showMenuPanel() {
        menuLayout.setVisibility(View.VISIBLE);
        colorLayout.setVisibility(View.GONE);
    }

    private SeekBar.OnSeekBarChangeListener strokeWidthListener = new SeekBar.OnSeekBarChangeListener() {
        // Matches the divisor used when the bar is first positioned in initViews.
        private final float MAX_STROKE_WIDTH = 26f;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change the width; programmatic setProgress calls are ignored.
            if (null != paintView && fromUser) {
                // Example: progress 50 gives 13.0, so the width is 13; progress 3 gives 0.78,
                // which truncates to 0.
                float max = progress * MAX_STROKE_WIDTH / 100;
                paintView.setStrokeWidth((int) (max));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @SensorsDataInstrumented
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    /**
     * The bar is a transparency percentage: 10 shows "10%" and sets alpha 0.9, while 100 sets
     * alpha 0. The alpha is set on the whole PaintView.
     */
    private void setAlpha(int progress) {
        alphaPercentText.setText(progress + "%");
        float alpha = 1.0f - progress / 100F;
        paintView.setAlpha(alpha);
    }

    private SeekBar.OnSeekBarChangeListener alphaListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reacts to every change, including programmatic ones, unlike the stroke-width
            // listener.
            setAlpha(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @SensorsDataInstrumented
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);

        }
    };


    public boolean isShowing() {
        return showing;
    }

    /**
     * 移除View
     */
    public void dismiss() {
        // The CloseListener is called only after the view has been removed.
        showing = false;
        windowManager.removeView(this);
        if (closeListener != null) {
            closeListener.close();
        }
    }

    /**
     * 显示内容
     */
    public void show() {
        WindowManager.LayoutParams params = Global.createWindowParams();
        // Fills the screen from the top-left origin.
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        params.x = 0;
        params.y = 0;
        // 添加到WindowManager
        windowManager.addView(this, params);
        showing = true;
    }
}
