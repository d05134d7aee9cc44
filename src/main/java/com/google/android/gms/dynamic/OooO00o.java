/*
 * Declares the IObjectWrapper binder interface and its abstract stub, whose static OooO0Oo turns a
 * raw IBinder into an OooO00o, yielding either the local object or a proxy.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import ipc.binder.aidl.support.common.base.BaseStub;

public interface OooO00o extends IInterface
{
    public abstract static class OooO00o_2 extends BaseStub
            implements OooO00o
    {

        @NonNull
        public static OooO00o OooO0Oo(@NonNull IBinder iBinder)
        {
            // A null binder, such as readStrongBinder returns for a null reference, gives a null
            // result.
            if (iBinder == null)
                return null;
            // A binder in the same process yields its local object directly; otherwise calls go
            // through an ObjectWrapperProxy.
            IInterface iinterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iinterface instanceof OooO00o)
                return (OooO00o)iinterface;
            else
                return new ObjectWrapperProxy(iBinder);
        }

        /**
         * The stub registers under the same descriptor string the proxy and queryLocalInterface
         * use, so in-process lookups find it.
         */
        public OooO00o_2()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }

}
