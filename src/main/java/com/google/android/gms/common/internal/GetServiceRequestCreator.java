/*
 * Encodes a GetServiceRequest into a Parcel and decodes it back. writeToParcel opens an object
 * header, writes each request field under a fixed id from 1 to 15 and closes the header;
 * createFromParcel walks the same ids inside the header's bounds and hands them to the
 * GetServiceRequest constructor in id order. Id 9 is never written, and the reader sends it down
 * the skip path. The flags given to writeToParcel travel on only to the array and Parcelable
 * writes.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Writer and reader for GetServiceRequest; the field ids used in writeToParcel and in createFromParcel
 * must stay in step.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator {
    static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
        // headerStart is kept until every field has been written, because finishObjectHeader needs
        // it to close the object that validateObjectHeader later opens on the read side.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.beginObjectHeader(parcel);
        int firstInt = request.zzc;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeInt(parcel, 1, firstInt);
        int secondInt = request.zzd;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeInt(parcel, 2, secondInt);
        int thirdInt = request.zze;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeInt(parcel, 3, thirdInt);
        String text = request.zzf;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeString(parcel, 4, text, false);
        IBinder iBinder = request.zzg;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeIBinder(parcel, 5, iBinder, false);
        Scope[] scopeArr = request.zzh;
        // flags is passed on for the Scope elements, both Feature arrays and the Account, which
        // are written as Parcelables.
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeTypedArray(parcel, 6, scopeArr, flags, false);
        Bundle bundle = request.zzi;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeBundle(parcel, 7, bundle, false);
        Account account = request.zzj;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeParcelable(parcel, 8, account, flags, false);
        Feature[] featureArr = request.zzk;
        // Ids jump from 8 to 10 here; the reader routes an id 9 field to skipUnknownField.
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeTypedArray(parcel, 10, featureArr, flags, false);
        Feature[] extraFeatureArr = request.zzl;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeTypedArray(parcel, 11, extraFeatureArr, flags, false);
        boolean firstFlag = request.zzm;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeBoolean(parcel, 12, firstFlag);
        int fourthInt = request.zzn;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeInt(parcel, 13, fourthInt);
        boolean secondFlag = request.zzo;
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeBoolean(parcel, 14, secondFlag);
        // Field 15 takes the value that request.zza() returns at write time, not a stored
        // field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.writeString(parcel, 15, request.zza(), false);
        // Must come last, after every field, so that all of them fall inside the object the header
        // closes.
        com.google.android.gms.common.internal.safeparcel.SafeParcelFieldWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position where this object's fields stop; the loop below reads only
        // up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at null, 0 or false, which is what the constructor gets for any id
        // absent from the parcel.
        String text = null;
        IBinder binder = null;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] featureArr = null;
        Feature[] extraFeatureArr = null;
        String extraText = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Example: fields 1, 4, 9 and 15 set firstInt and text, skip the id 9 field by its
            // size and set extraText, while every other local keeps its default. A repeated id
            // overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopeArr = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                // Case 9 shares the default branch, so an id 9 field is skipped exactly like an
                // unknown one.
                case 9:
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 10:
                    featureArr = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    extraFeatureArr = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    fourthInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    // Read into extraText and passed as the constructor's last argument.
                    extraText = SafeParcelReader.createString(parcel, header);
                    break;
            }
        }
        // Throws if the fields overran or fell short of end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows ids 1 to 8 and then 10 to 15, the same order in which
        // writeToParcel reads the fields from request.
        return new GetServiceRequest(firstInt, secondInt, thirdInt, text, binder, scopeArr, bundle, account, featureArr, extraFeatureArr, firstFlag, fourthInt, secondFlag, extraText);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates the array; its slots start null.
        return new GetServiceRequest[size];
    }
}
