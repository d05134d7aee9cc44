/*
 * Rebuilds a zzn from a safe-parcel. It reads field headers until the end position returned by
 * validateObjectHeader and dispatches each one by id. Id 1 is a string, 2, 3 and 5 are booleans
 * and 4 is an IBinder. Other ids are skipped. The constructor gets them in id order, so the
 * boolean from field 5 comes after the IBinder.
 */
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Defines the {@link Parcelable.Creator} for a {@link zzn} object. */
public final class o00Oo0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay null or false. For example, a parcel holding only field 1 yields
        // (str, false, false, null, false).
        String str = null;
        IBinder iBinder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                // The IBinder is read from this parcel's own data.
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 5) {
                // Unknown ids are passed over rather than rejected, so a parcel with extra fields
                // still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // This throws if reading did not end exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzn(str, firstFlag, secondFlag, iBinder, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzn[size];
    }
}
