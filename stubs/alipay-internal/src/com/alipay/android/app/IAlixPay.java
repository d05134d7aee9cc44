// Stand-in for the Alipay wallet's pay-service binder interface (not in the build; payment is a
// billing service and not rebuilt): only the conversion of a bound binder that the slice calls.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAlixPay extends IInterface {
    String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

    abstract class Stub extends Binder implements IAlixPay {
        public static IAlixPay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAlixPay) {
                return (IAlixPay) local;
            }
            return () -> binder;
        }
    }
}
