/*
 * Animation listener for the end of a window's animation. It detaches the window from the stack
 * view, reports the window's URL through the owner's callback, then clears the animating flag.
 */
package com.alipay.sdk.widget;

import android.view.animation.Animation;

class RemoveViewOnAnimationEnd extends WindowStackView.SimpleAnimationListener {
    final WindowStackView owner;
    final WebViewWindow window;
    final String url;

    RemoveViewOnAnimationEnd(WindowStackView owner, WebViewWindow window, String url) {
        owner.super();
        this.owner = owner;
        this.window = window;
        this.url = url;
    }

    public void onAnimationEnd(Animation animation) {
        this.owner.removeView(this.window);
        this.owner.callback.onWindowRemoved(this.url);
        this.owner.animating = false;
    }
}
