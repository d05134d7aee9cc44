/*
 * Decodes one object from a Parcel into a zzk. validateObjectHeader yields the offset where the
 * object ends, the loop reads one field header at a time and routes it by id, and ensureAtEnd
 * closes the object before the constructor runs.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzk: id 1 is a Bundle, 2 a Feature array, 3 an int, and 4 a nested
 * ConnectionTelemetryConfiguration read with its own creator.
 */
public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Feature[] featureArr = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        int intValue = 0;
        // Reading stops at end, so data that follows this object is never consumed; a repeated id
        // simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Any id other than 1 to 4 is skipped by the size in its header, so
                            // the loop stays aligned on the next field.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            connectionTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                        }
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    featureArr = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel reach the constructor as null or 0.
        return new zzk(bundle, featureArr, intValue, connectionTelemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzk[size];
    }
}
