package com.alipay.sdk.app;

import android.app.Activity;

final class OooOO0 implements Runnable {
    final Activity OooOooO;

    OooOO0(Activity activity) {
        this.OooOooO = activity;
    }

    /**
     * Runnable form of finish(), for posting to a Handler or runOnUiThread.
     */
    @Override
    public void run() {
        OooOooO.finish();
    }
}
