/*
 * Client-side binder proxy for IObjectWrapper; it adds no calls, only binding the interface
 * descriptor to the base proxy.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

import ipc.binder.aidl.support.common.base.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy
implements OooO00o {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
