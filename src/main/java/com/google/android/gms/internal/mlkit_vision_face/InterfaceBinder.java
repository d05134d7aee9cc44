/*
 * A Binder that serves as its own IInterface, because asBinder returns this same object.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
