/*
 * Client-side Binder proxy for a native face detector interface, named by the descriptor string
 * passed to RemoteProxy. Each detection method writes its arguments into a parcel in a fixed order
 * and sends it with its own transaction code. It then reads a typed array of FaceParcel from the
 * reply and recycles the reply. release sends a request that carries no arguments of its own.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeFaceDetectorProxy extends RemoteProxy implements IInterface {

    NativeFaceDetectorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
    }

    /**
     * The write order, wrapper first and then options, must match what the remote side reads. The
     * returned array may be null if the reply holds a null array.
     */
    public final FaceParcel[] detectFaces(com.google.android.gms.dynamic.OooO00o wrapper, DetectorOptionsParcel detectorOptionsParcel) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, wrapper);
        ParcelUtils.writeParcelable(parcel, detectorOptionsParcel);
        Parcel resultParcel = transactAndReadException(1, parcel);
        FaceParcel[] result = resultParcel.createTypedArray(FaceParcel.CREATOR);
        resultParcel.recycle();
        return result;
    }

    public final FaceParcel[] detectFacesFromImages(com.google.android.gms.dynamic.OooO00o wrapper1,
                                                   com.google.android.gms.dynamic.OooO00o wrapper2,
                                                   com.google.android.gms.dynamic.OooO00o wrapper3,
                                                   int width, int height, int format,
                                                   int buffer1Size, int buffer2Size, int buffer3Size,
                                                   DetectorOptionsParcel detectorOptionsParcel) throws RemoteException {
        // Arguments go in signature order: three wrappers, then width, height, format and the
        // three buffer sizes, then the options. Reordering any write breaks decoding on the remote
        // side.
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, wrapper1);
        ParcelUtils.writeWrapper(parcel, wrapper2);
        ParcelUtils.writeWrapper(parcel, wrapper3);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(format);
        parcel.writeInt(buffer1Size);
        parcel.writeInt(buffer2Size);
        parcel.writeInt(buffer3Size);
        ParcelUtils.writeParcelable(parcel, detectorOptionsParcel);
        Parcel resultParcel = transactAndReadException(4, parcel);
        FaceParcel[] faces = resultParcel.createTypedArray(FaceParcel.CREATOR);
        resultParcel.recycle();
        return faces;
    }

    public final void release() throws RemoteException {
        transact(3, obtainParcel());
    }
}
