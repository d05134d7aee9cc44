package com.alipay.sdk.app;

class OooOO0O implements Runnable {
    final PayTask Oooo00O;
    final String OooOooO;
    final boolean OooOooo;
    final H5PayCallback Oooo000;

    OooOO0O(PayTask task, String url, boolean showLoading, H5PayCallback callback) {
        this.Oooo00O = task;
        this.OooOooO = url;
        this.OooOooo = showLoading;
        this.Oooo000 = callback;
    }

    /**
     * Blocks in h5Pay on whichever thread runs this, then calls the callback on that same thread.
     * A null callback throws only after payment.
     */
    @Override
    public void run() {
        com.alipay.sdk.util.OooO00o holder = Oooo00O.h5Pay(OooOooO, OooOooo);
        Oooo000.onPayResult(holder);
    }
}
