// Stand-in for the Alipay SDK's H5 page view (not in the build): the frame that holds the page and
// the activity that opens downloads.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.widget.FrameLayout;

public class WebPageView extends FrameLayout {
    final Activity activity;

    public WebPageView(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
