/*
 * Rebuilds a ParcelableConfig from a safe-parcel stream by walking tagged fields up to the
 * object's end position. Field ids 2 to 4 fill three ints, 5 and 6 fill two flags, and 7 fills a
 * float. Any other id is skipped. Absent fields keep their defaults, so a parcel holding only
 * field 2 = 5 and field 7 = 0.5 yields ParcelableConfig(5, 0, 0, false, false, 0.5f).
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object. The loop reads fields until the parcel
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        // The float defaults to -1.0f, not 0, when field 7 is absent. The ints default to 0 and
        // the flags to false.
        float floatValue = -1.0f;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id repeats, the later read overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than end, so a malformed length is reported
        // rather than silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableConfig(firstInt, secondInt, thirdInt, firstFlag, secondFlag, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // The returned array holds only nulls, one slot per requested element.
        return new ParcelableConfig[size];
    }
}
