/*
 * Stores the formatted payment result in the session, then counts down the latch, so a thread
 * awaiting it can read client.result.
 */
package com.alipay.sdk.util;

import com.alipay.sdk.app.PayResultStore;

import java.util.concurrent.CountDownLatch;

class ResultCallback
    implements com.alipay.sdk.app.AlipayResultActivity.ResultListener
{

    final CountDownLatch latch;
    final PaymentSession client;

    ResultCallback(PaymentSession paymentSession, CountDownLatch countdownlatch)
    {
        client = paymentSession;
        latch = countdownlatch;
    }

    @Override
    public void onResult(int status, String memo, String result)
    {
        client.result = PayResultStore.formatResult(status, memo, result);
        latch.countDown();
    }
}
