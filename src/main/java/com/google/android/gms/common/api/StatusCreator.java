/*
 * Rebuilds a Status from a SafeParcel by reading fields by id up to the object's end offset. The
 * nested ifs act as a switch on the id: 1 is an int, 2 a string, 3 a PendingIntent, 4 a
 * ConnectionResult and 1000 an int. Other ids are skipped, so parcels carrying extra fields still
 * read. A repeated id overwrites the earlier value.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end offset of this object, so the loop never reads data that follows it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int i = 0;
        int i2 = 0;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Field 1000 is held apart from the numbered fields.
                            if (fieldId != 1000) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                // Reading this field still moves the parcel position past it, even
                                // though i2 is not passed on below.
                                i2 = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            // Nested parcelables are built by their own CREATOR from the field's
                            // payload.
                            connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay 0 or null, and arguments go in field order 1, 2, 3, 4 (the served Status
        // keeps no field 1000).
        return new Status(i, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized array used when unmarshalling Status arrays.
        return new Status[i];
    }
}
