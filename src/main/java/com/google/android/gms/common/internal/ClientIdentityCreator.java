/*
 * Rebuilds a ClientIdentity from a safe-parcel object by reading fields by id until the object's
 * end, taking id 1 as an int and id 2 as a string.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		int end = SafeParcelReader.validateObjectHeader(in);
		// Fields that never appear keep these defaults, so an empty object gives ClientIdentity(0,
		// null).
		int intValue = 0;
		String stringValue = null;
		while(in.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(in);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1: // '\001'
					intValue = SafeParcelReader.readInt(in, header);
					break;

				case 2: // '\002'
					stringValue = SafeParcelReader.createString(in, header);
					break;

				default:
					// Other ids are skipped, so extra fields in the parcel don't stop the read.
					SafeParcelReader.skipUnknownField(in, header);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(in, end);
		return new ClientIdentity(intValue, stringValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ClientIdentity[size];
	}
}
