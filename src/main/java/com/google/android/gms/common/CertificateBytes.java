/*
 * Wraps a certificate's bytes as a CertDataStub that can be compared with any CertData. The 25
 * bytes given to the constructor fix a single hash, which both hashCode and zzc return. Subclasses
 * supply the full bytes through getBytes, and zzd wraps those bytes for the other side. equals
 * rejects on a hash mismatch first, and only then unwraps the other object's bytes and compares
 * them element by element.
 */
package com.google.android.gms.common;

import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.CertData;
import com.google.android.gms.common.internal.CertDataStub;
import com.google.android.gms.dynamic.OooO00o;
import com.google.android.gms.dynamic.LocalObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertificateBytes extends CertDataStub {
    private final int hash;

    protected CertificateBytes(byte[] bytes) {
        // Every subclass must pass exactly 25 bytes. FixedCertificateBytes trims its input to meet this.
        com.google.android.gms.common.internal.Preconditions.checkArgument(bytes.length == 25);
        // The hash is computed once here, so producing hashCode or zzc never calls getBytes.
        this.hash = Arrays.hashCode(bytes);
    }

    protected static byte[] toLatin1Bytes(String str) {
        try {
            // ISO-8859-1 turns each char into a single byte, and every Java runtime must support
            // it, so the catch is not expected to run.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        byte[] bytes;
        if (obj != null && (obj instanceof CertData)) {
            try {
                CertData certData = (CertData) obj;
                // This cheap check means bytes are fetched only from objects whose hash already
                // matches.
                if (certData.zzc() != this.hash) {
                    return false;
                }
                OooO00o certificateWrapper = certData.zzd();
                if (certificateWrapper == null) {
                    return false;
                }
                bytes = (byte[]) LocalObjectWrapper.unwrap(certificateWrapper);
                return Arrays.equals(getBytes(), bytes);
            } catch (RemoteException e) {
                // After logging, control falls through to return false, the same result as for
                // null or a non-CertData argument.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    @Override
    public final OooO00o zzd() {
        return LocalObjectWrapper.wrap(getBytes());
    }

    abstract byte[] getBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int zzc() {
        return this.hash;
    }
}
