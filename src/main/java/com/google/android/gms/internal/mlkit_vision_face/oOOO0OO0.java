/*
 * Client-side Binder proxy for the face detector creator interface named in the constructor.
 * OooO0oo writes an IObjectWrapper and a zzh into a parcel, runs transaction 1 and turns the
 * returned binder into an oOO00O0. It returns null when the reply carries no binder.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class oOOO0OO0 extends OooO00o implements p0 {
    oOOO0OO0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
    }

    @Override
    public final oOO00O0 OooO0oo(IObjectWrapper iObjectWrapper, zzh params) throws RemoteException {
        Parcel data = OooO0OO();
        // The wrapper is written before the params, and the remote side must read them in that
        // same order.
        o0000OO0.OooO0O0(data, iObjectWrapper);
        o0000OO0.OooO00o(data, params);
        // Transaction 1 returns the binder of the created detector.
        Parcel reply = OooO0Oo(1, data);
        IBinder iBinder = reply.readStrongBinder();
        oOO00O0 detector = null;
        // queryLocalInterface yields an oOO00O0 only when the binder lives in this process;
        // otherwise a new oOO00O0 wraps the remote binder.
        if (iBinder != null) {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
            detector = iInterface instanceof oOO00O0 ? (oOO00O0) iInterface : new oOO00O0(iBinder);
        }
        reply.recycle();
        return detector;
    }
}
