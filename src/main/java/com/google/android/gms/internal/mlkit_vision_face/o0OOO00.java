/*
 * Rebuilds a zzf from a Parcel written in the SafeParcel format. It reads a header for each field,
 * dispatches on the field id, and stores the value in a local variable. Once the parcel's bounds
 * are confirmed, it passes all fifteen values to the zzf constructor. newArray supplies typed zzf
 * arrays for the Parcelable machinery.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OOO00 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        // The loop below stops at that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int trackingId = 0; int eulerY = 0;
        float width = 0f, height = 0f, centerX = 0f, centerY = 0f;
        // Fields missing from the parcel keep these defaults. leftX, topY and rightX fall back to
        // Float.MAX_VALUE, leftProb to -1 and rightProb to 0, so the two probabilities don't share
        // a default.
        float leftX = Float.MAX_VALUE, topY = Float.MAX_VALUE, rightX = Float.MAX_VALUE;
        float eulerX = 0f, eulerZ = 0f, rightProb = 0f, leftProb = -1f;
        zzn[] contours = null; zzd[] landmarks = null;

        // Field ids may arrive in any order. If an id repeats, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int h = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(h)) {
                case 1: trackingId = SafeParcelReader.readInt(parcel, h); break;
                case 2: eulerY     = SafeParcelReader.readInt(parcel, h); break;
                case 3: width      = SafeParcelReader.readFloat(parcel, h); break;
                case 4: height     = SafeParcelReader.readFloat(parcel, h); break;
                case 5: centerX    = SafeParcelReader.readFloat(parcel, h); break;
                case 6: centerY    = SafeParcelReader.readFloat(parcel, h); break;
                case 7: leftX      = SafeParcelReader.readFloat(parcel, h); break;
                case 8: topY       = SafeParcelReader.readFloat(parcel, h); break;
                case 9: contours   = SafeParcelReader.createTypedArray(parcel, h, zzn.CREATOR); break;
                case 10: eulerX    = SafeParcelReader.readFloat(parcel, h); break;
                case 11: eulerZ    = SafeParcelReader.readFloat(parcel, h); break;
                case 12: rightProb = SafeParcelReader.readFloat(parcel, h); break;
                case 13: landmarks = SafeParcelReader.createTypedArray(parcel, h, zzd.CREATOR); break;
                case 14: rightX    = SafeParcelReader.readFloat(parcel, h); break;
                case 15: leftProb  = SafeParcelReader.readFloat(parcel, h); break;
                // Unknown ids are skipped using the size in their header, so the object still
                // parses when extra fields are present.
                default: SafeParcelReader.skipUnknownField(parcel, h); break;
            }
        }
        // Checks that reading stopped exactly at the end position and throws if it did not.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order is not the field-id order. contours (id 9) follows rightX (id 14),
        // eulerX and eulerZ come after contours, and leftProb (id 15) goes last.
        return new zzf(trackingId, eulerY, width, height, centerX, centerY, leftX, topY, rightX,
                contours, eulerX, eulerZ, rightProb, landmarks, leftProb);
    }

    @Override
    public Object[] newArray(int size) { return new zzf[size]; }
}
