/*
 * Rebuilds a TelemetryData from a safe-parcel object, reading fields by id until the object's end
 * and skipping unknown ids.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		int end = SafeParcelReader.validateObjectHeader(in);
		// Absent fields leave limit at 0 and the list null, and both go into the TelemetryData as
		// they are.
		int limit = 0;
		ArrayList methodInvocationsList = null;
		// Same layout as ClientIdentityCreator: field 1 is the int, and field 2 is the MethodInvocation list.
		while(in.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(in);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1: // '\001'
					limit = SafeParcelReader.readInt(in, header);
					break;

				case 2: // '\002'
					// Each list element is built by MethodInvocation.CREATOR.
					methodInvocationsList = SafeParcelReader.createTypedList(in, header, MethodInvocation.CREATOR);
					break;

				default:
					SafeParcelReader.skipUnknownField(in, header);
					break;
			}
		}
		// Fails unless reading stopped exactly at the object's end.
		SafeParcelReader.ensureAtEnd(in, end);
		return new TelemetryData(limit, methodInvocationsList);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TelemetryData[size];
	}
}
