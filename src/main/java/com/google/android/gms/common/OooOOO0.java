package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Defines the {@link Parcelable.Creator} for a {@link ConnectionResult} object. */
public final class OooOOO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // If a field is missing, both ints stay 0 and the PendingIntent and the string stay null.
        int secondInt = 0;
        int firstInt = 0;
        PendingIntent pendingIntent = null;
        int end = SafeParcelReader.OooOooo(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoO0(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.OooOoOO(parcel, header);
            } else if (fieldId == 2) {
                secondInt = SafeParcelReader.OooOoOO(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.OooOOO(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                // Ids outside 1 to 4 are skipped. When an id repeats, the last value read is kept.
                SafeParcelReader.OooOooO(parcel, header);
            } else {
                str = SafeParcelReader.OooOOOO(parcel, header);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // The arguments follow field ids 1, 2, 3 and 4, not the order the locals are declared in.
        return new ConnectionResult(firstInt, secondInt, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
