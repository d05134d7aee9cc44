/*
 * Decodes one object from a Parcel into a ConnectionTelemetryConfiguration, reading six numbered
 * fields in any order and skipping other ids by their encoded size. Field 1 is itself a nested
 * object, decoded through RootTelemetryConfiguration.CREATOR before the outer loop continues past
 * it.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootConfiguration = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int[] firstInts = null;
        int intValue = 0;
        int[] secondInts = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids map 1 to rootConfiguration, 2 and 3 to the flags, 4 and 6 to the int arrays and
            // 5 to intValue; a later duplicate overwrites an earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    rootConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstInts = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondInts = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel holding only ids 2 and 5 gives a null root, firstFlag and intValue
        // from the parcel, secondFlag false and both arrays null.
        return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstInts, intValue, secondInts);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
