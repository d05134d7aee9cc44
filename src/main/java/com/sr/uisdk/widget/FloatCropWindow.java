/*
 * Full-screen overlay in which the user frames a crop area; confirming reports it as fractions of
 * the real display size. show adds the view to the WindowManager with Global's parameters at full
 * size, then registers a configuration-change receiver that rebuilds the views while the window is
 * showing. dismiss unregisters that receiver and removes the view. initViews inflates the layout
 * with a context wrapped by LocaleHelper, wires the cancel and confirm buttons, and after layout
 * seeds the CropView with a centered square. Confirm passes the crop through reportCropRect to the
 * callback and then dismisses.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.uisdk.R;
import com.sr.uisdk.api.LocaleHelper;
import com.sr.uisdk.ui.crop.CropView;
import com.sr.uisdk.utils.ConfigReceiver;
import com.sr.uisdk.utils.Global;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;

public class FloatCropWindow extends LinearLayout {
    /**
     * Context wrapped by LocaleHelper with the stored language setting. Only inflation uses it;
     * the window manager and the receiver use the plain context.
     */
    private Context wrappedContext;
    private View rootView;
    private WindowManager windowManager;
    private CropView cropView;
    /**
     * True from show until dismiss; the configuration receiver rebuilds the views only while this
     * is true.
     */
    private boolean showing = false;

    /**
     * Registered on the application context in show and null when none is registered.
     */
    private ConfigReceiver configReceiver;

    private CropCallback cropCallback;

    public interface CropCallback {
        /**
         * Receives the crop with each edge divided by the real display width or height.
         */
        void onCropped(Context context, RectF rect);
    }

    public FloatCropWindow(Context context, CropCallback cropCallback) {
        super(context);
        Context wrappedContext = LocaleHelper.wrapContext(context, LocaleHelper.getLanguageSetting(context));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.wrappedContext = wrappedContext;
        this.cropCallback = cropCallback;
        initViews();
    }

    /**
     * Converts the crop from view coordinates to screen coordinates by offsetting it by the
     * visible display frame's top-left corner, then scales it by the real display size. Example:
     * left 100 and top 200, with a frame top of 72 on a 1080×2340 display, gives left
     * 100/1080≈0.093 and top 272/2340≈0.116.
     */
    private void reportCropRect(RectF rectF) {
        Display disp = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        disp.getRealMetrics(realMetrics);

        Rect drawRect = new Rect();
        getWindowVisibleDisplayFrame(drawRect);//获取到状态栏的大小和绘制区域的大小
        LogUtil.i("FloatCropWindow", "fixClipRectF: " + drawRect);

        // Works on a copy so the rect passed in is not offset in place.
        RectF rect = new RectF(rectF);
        rect.offset(drawRect.left, drawRect.top);
        LogUtil.i("FloatCropWindow", "fixClipRectF:  in Screen ：" + rect);
        // Divides by the real metrics, which include any system bars, so the fractions are
        // relative to the full physical screen.
        rect.left /= realMetrics.widthPixels;
        rect.right /= realMetrics.widthPixels;
        rect.top /= realMetrics.heightPixels;
        rect.bottom /= realMetrics.heightPixels;
        cropCallback.onCropped(getContext(), rect);
    }

    private void initViews() {
        rootView = LayoutInflater.from(wrappedContext).inflate(R.layout.sr_float_crop_layout, null);

        // Cancel closes the window without calling the callback.
        rootView.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.findViewById(R.id.ivSure).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (cropCallback != null) {
                    // Only the getCrop rect is reported; the getCropF rect is only logged.
                    RectF srcRect = cropView.getCropF();
                    RectF dstRect = cropView.getCrop();
                    LogUtil.i("FloatCropWindow", "onClick: " + srcRect + " >" + dstRect);
                    reportCropRect(dstRect);
                }
                // Runs whether or not a callback was given.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cropView = (CropView) rootView.findViewById(R.id.cropView);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(rootView, layoutParams);

        // Deferred with post so that the visible rect is measured once the view has been laid out
        // in the window.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                Rect drawRect = new Rect();
                rootView.getGlobalVisibleRect(drawRect);
                DisplayMetrics coreMetrics = CoreUtils.getMetrics();
                DisplayMetrics realMetrics = new DisplayMetrics();
                Display disp = windowManager.getDefaultDisplay();
                disp.getRealMetrics(realMetrics);
                LogUtil.i("FloatCropWindow", "inflactLayout: " + coreMetrics + " realMetrics: " + realMetrics + " >" + drawRect);
                int width = drawRect.width();
                int height = drawRect.height();
                // Example: in a 1080×2200 view, smallEdge is 1080, so x is 0 and y is
                // (2200−1080)/2=560, giving a square from (0,560) to (1080,1640).
                int smallEdge = Math.min(width, height);

                int x = (width - smallEdge) / 2;
                int y = (height - smallEdge) / 2;

                // centered square crop inside the full view bounds
                RectF crop = new RectF(x, y, x + smallEdge, y + smallEdge);
                // The crop area may span the whole view.
                RectF targetF = new RectF(0, 0, width, height);
                cropView.initCrop(crop, targetF, 0);
                cropView.setVisibility(VISIBLE);
            }
        });

    }

    private void unregisterConfigReceiver() {
        // Does nothing when no receiver is registered, so both show and dismiss can call it.
        if (null != configReceiver) {
            getContext().getApplicationContext().unregisterReceiver(configReceiver);
            configReceiver = null;
        }
    }

    /**
     * 移除View
     */
    public void dismiss() {
        unregisterConfigReceiver();
        // Cleared before removal so a configuration change arriving now does not rebuild the
        // views.
        showing = false;
        windowManager.removeView(this);
    }

    /**
     * 显示内容
     */
    public void show() {
        WindowManager.LayoutParams params = Global.createWindowParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 添加到WindowManager
        windowManager.addView(this, params);
        showing = true;
        // Drops any earlier receiver so that repeated show calls leave a single registration.
        unregisterConfigReceiver();
        configReceiver = new ConfigReceiver() {
            @Override
            public void onConfigChanged() {
                if (showing) {
                    // Rebuilding inflates a fresh layout, so the user's crop is lost and a
                    // centered square is seeded again after layout.
                    removeAllViews();
                    initViews();
                }
            }
        };
        // Registered on the application context, the same context dismiss unregisters from.
        getContext().getApplicationContext().registerReceiver(configReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }
}
