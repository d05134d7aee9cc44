/*
 * Offers three quality codes in a drop-down under an anchor view, saves the chosen code through
 * SrConfig and tells the ChangeListener. Each show call inflates the popup again and replaces the
 * ProgressAnimator. Choosing a row saves its code, closes the popup and calls onChanged. Each
 * close sets reverse, fades the activity window through startAlphaAnimation and setWindowAlpha,
 * and calls onChanged once more. Call show before startAlphaAnimation, because the animator exists
 * only after show.
 */
package com.sr.uisdk.utils.popup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.uisdk.R;
import com.sr.uisdk.utils.ProgressAnimator;
import com.sr.uisdk.utils.SrConfig;
import com.vecore.base.lib.utils.CoreUtils;

/**
 * Function：尺寸选择
 */
public class SizePopup {
    private Activity activity;
    private ChangeListener listener;
    /**
     * Holds the most recent window alpha from the fade, initially 1.0.
     */
    private float alpha=1.0f;
    /**
     * A new instance is made on each show, so it stays null until show is called.
     */
    private ProgressAnimator animator;

    /**
     * Chooses the fade direction of the next run; each dismissal sets it so the window is restored.
     */
    private boolean reverse = false;



    public SizePopup(Activity activity, ChangeListener listener) {
        this.activity = activity;
        this.listener=listener;
    }

    /**
     * Sets the alpha of the activity's whole window.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;  //0.0-1.0
        activity.getWindow().setAttributes(lp);
        // On API levels below 23 the dim flag is not added and only the alpha changes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void startAlphaAnimation() {
        animator.configure(0.8f, 1.0f, 500L);
        animator.setProgressListener(new ProgressAnimator.ProgressListener() {
            @Override
            public void progress(float progress) {
                // Example: for progress values 0.8 and 1.0, reverse yields 0.8 and 1.0 and the
                // window brightens, while the other branch yields 1.8−0.8=1.0 and 1.8−1.0=0.8 and
                // the window dims.
                alpha = reverse ? progress :1.8f- progress;
                setWindowAlpha(alpha);
            }
        });
        animator.setEndListener(new ProgressAnimator.EndListener() {
            @Override
            public void endUpdate(Animator animation) {
                // The direction flips only when a run ends.
                reverse = !reverse;
            }
        });
        animator.start();
    }

    public void show(View parent) {
        animator=new ProgressAnimator();

        View rootView = LayoutInflater.from(activity).inflate(R.layout.sr_pop_size_layout, null);
        // Focusable popup that spans the width and wraps its content height.
        final PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View fhdLayout=rootView.findViewById(R.id.fhdLayout);
        View hdLayout=rootView.findViewById(R.id.hdLayout);
        View sdLayout=rootView.findViewById(R.id.sdLayout);
        fhdLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // fhdLayout writes 2, hdLayout writes 1 and sdLayout writes 0, each before
                // dismiss, so the dismiss listener sees the saved value.
                SrConfig.setQuality(2);
                popupWindow.dismiss();
                listener.onChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        hdLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SrConfig.setQuality(1);
                popupWindow.dismiss();
                listener.onChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sdLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SrConfig.setQuality(0);
                popupWindow.dismiss();
                listener.onChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        popupWindow.setTouchable(true);
        // An outside touch may close the popup, which also runs the fade; the background is fully
        // transparent.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Offset 25 dp to the left of the anchor and 10 px downward.
        popupWindow.showAsDropDown(parent, -CoreUtils.dpToPixel(25), 10);
        // Runs for every close, row clicks included.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets reverse so this fade always brightens the window, however many runs came
                // before.
                reverse = true;
                startAlphaAnimation();
                listener.onChanged();
            }
        });
    }
}
