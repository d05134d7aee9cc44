/*
 * Stores the bound payment service interface in a PaymentSession and clears it when the service
 * disconnects.
 */
package com.alipay.sdk.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

class PayServiceConnection implements ServiceConnection
{
    final PaymentSession client;

    PayServiceConnection(PaymentSession paymentSession)
    {
        client = paymentSession;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder ibinder)
    {
        // Setting alixPay and notifying while holding client.lock wakes a thread waiting on that
        // lock for the binding. notify wakes only one such waiter.
        synchronized (client.lock)
        {
            client.alixPay = IAlixPay.Stub.asInterface(ibinder);
            client.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname)
    {
        client.alixPay = null;
    }
}
