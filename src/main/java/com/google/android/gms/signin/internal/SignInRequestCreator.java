/*
 * A Parcelable.Creator for zai. It reads an int from field 1 and a zat from field 2, parsed by
 * zat.CREATOR, and skips other ids. It then checks the end position and builds zai(code, payload).
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class SignInRequestCreator implements Parcelable.Creator {
    public SignInRequestCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new zai[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        // An absent field leaves 0 or null, and that default is passed on to zai.
        zat payload = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws when reading stopped short of end or ran past it, instead of returning a partly
        // read zai.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zai(code, payload);
    }
}
