// Stand-in for the VECore video SDK (com.vecore, closed, not served): a button that turns with the device
// orientation and ignores clicks that come within the repeat interval of the last one.
package com.vecore.base.lib.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtButton extends Button implements Rotatable {
    private int repeatClickIntervalTime;
    private long lastClickTime;

    public ExtButton(Context context) {
        super(context);
    }

    public ExtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setRepeatClickIntervalTime(int ms) {
        repeatClickIntervalTime = ms;
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < repeatClickIntervalTime) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }

    @Override
    public void setOrientation(int orientation) {
        setRotation(-(((orientation % 360) + 360) % 360));
    }
}
