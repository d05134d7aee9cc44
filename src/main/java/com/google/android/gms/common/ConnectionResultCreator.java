/*
 * Rebuilds a ConnectionResult from a safe-parcel. validateObjectHeader returns the end position of
 * the object. Each field header is then read and dispatched by its id until that position. Ids 1
 * to 4 fill the four constructor arguments in the same order, and any other id is skipped.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Defines the {@link Parcelable.Creator} for a {@link ConnectionResult} object. */
public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults remain for any field the parcel omits, so a parcel with no fields yields
        // (0, 0, null, null).
        String str = null;
        int secondInt = 0;
        int firstInt = 0;
        PendingIntent pendingIntent = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                // Skipping lets a parcel that carries extra field ids still parse.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // This fails if the last field read ran past the object's end position or stopped short of
        // it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(firstInt, secondInt, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
