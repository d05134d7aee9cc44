/*
 * Builds zak sign-in responses from a SafeParcel: an int from field 1, a ConnectionResult from
 * field 2 and a zav from field 3. Each nested object is parsed by its own CREATOR. Fields are
 * matched by id, not by position, so their order in the parcel does not matter.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class SignInResponseCreator implements Parcelable.Creator {
    public SignInResponseCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new zak[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zav payload = null;
        ConnectionResult result = null;
        // Each value keeps its default, 0 or null, when its field is absent.
        int code = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    payload = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments go in the order code, result, payload, matching field ids 1, 2 and 3
        // rather than the order of the local declarations above.
        return new zak(code, result, payload);
    }
}
