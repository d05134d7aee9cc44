/*
 * Animation listener that destroys the given WebViewWindow once the animation finishes, then
 * clears the owner's animating flag.
 */
package com.alipay.sdk.widget;

import android.view.animation.Animation;

class CloseWindowOnAnimationEnd extends WindowStackView.SimpleAnimationListener {
    final WindowStackView owner;
    final WebViewWindow window;

    CloseWindowOnAnimationEnd(WindowStackView owner, WebViewWindow window) {
        // This qualified superclass call is required because SimpleAnimationListener is an inner
        // class of WindowStackView.
        owner.super();
        this.owner = owner;
        this.window = window;
    }

    public void onAnimationEnd(Animation animation) {
        this.window.destroy();
        this.owner.animating = false;
    }
}
