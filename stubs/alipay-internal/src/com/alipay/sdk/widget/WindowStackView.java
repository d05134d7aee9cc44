// Stand-in for the Alipay SDK's stack of H5 windows (not in the build): the frame the slice's window
// tasks and animation listeners work on, with the owner activity and the removal callback.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class WindowStackView extends FrameLayout {
    final Activity activity;
    final Callback callback;
    boolean animating;
    boolean sslProceeded;

    public WindowStackView(Activity activity, Callback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    public interface Callback {
        void onWindowRemoved(String url);
    }

    abstract class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
