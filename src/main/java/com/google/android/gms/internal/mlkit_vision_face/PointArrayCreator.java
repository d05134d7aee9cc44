/*
 * Rebuilds a FaceLandmarkParcel from a Parcel written in SafeParcel form. It reads the object
 * header to learn where the object ends, then reads field headers up to that point, taking id 2 as
 * a PointF array and id 3 as an int. Fields absent from the parcel keep null and 0.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PointArrayCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PointF[] points = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    points = SafeParcelReader.createTypedArray(parcel, header, PointF.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Fields with other ids are stepped over by their recorded size, so the loop
                    // stays aligned on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FaceLandmarkParcel(points, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FaceLandmarkParcel[size];
    }

}
