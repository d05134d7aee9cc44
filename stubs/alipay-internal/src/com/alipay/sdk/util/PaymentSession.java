// Stand-in for the Alipay SDK's wallet-service session (not in the build; payment is a billing
// service and not rebuilt): the lock, the bound wallet service and the result the slice's
// PayServiceConnection and ResultCallback fill in.
package com.alipay.sdk.util;

import com.alipay.android.app.IAlixPay;

public class PaymentSession {
    final Object lock = new Object();
    IAlixPay alixPay;
    String result;
}
