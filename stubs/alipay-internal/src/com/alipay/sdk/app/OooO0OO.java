// Stand-in for the Alipay SDK's SSL warning task under its obfuscated name (not in the build): asks
// the user whether to go on after a certificate error of the H5 cashier page (the slice's
// com.alipay.sdk.app.OooO0O0 posts it); "continue" proceeds once, "exit" runs the slice's OooO.
package com.alipay.sdk.app;

import android.app.Activity;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.app.statistic.StatisticManager;
import com.alipay.sdk.widget.DialogHelper;

class OooO0OO implements Runnable {
    final OooO0O0 Oooo000;
    final Activity OooOooO;
    final SslErrorHandler OooOooo;

    OooO0OO(OooO0O0 client, Activity activity, SslErrorHandler handler) {
        this.Oooo000 = client;
        this.OooOooO = activity;
        this.OooOooo = handler;
    }

    @Override
    public void run() {
        DialogHelper.showDialog(OooOooO, "安全警告", "安全连接证书校验无效，将无法保证访问数据的安全性，可能存在风险，请选择是否继续？", "继续", (d, which) -> {
            Oooo000.OooO0O0_3 = true;
            StatisticManager.logEvent("net", "SSLProceed", "1");
            OooOooo.proceed();
            d.dismiss();
        }, "退出", new OooO(this));
    }
}
