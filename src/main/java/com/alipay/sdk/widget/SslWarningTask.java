/*
 * Runnable that shows a security warning dialog on the owner's activity, asking whether to
 * continue despite an invalid certificate. Its two buttons are wired to SslProceedListener and
 * SslExitListener, which read this task's handler and owner.
 */
package com.alipay.sdk.widget;

import android.webkit.SslErrorHandler;

class SslWarningTask implements Runnable {
    final SslErrorHandler handler;
    final WindowStackView owner;

    SslWarningTask(WindowStackView owner, SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public void run() {
        DialogHelper.showDialog(this.owner.activity, "安全警告", "安全連接證書校驗無效，將無法保證訪問資料的安全性，可能存在風險，請選擇是否繼續？", "繼續", new SslProceedListener(this), "退出", new SslExitListener(this));
    }
}
