/*
 * Obtains device identifiers through the MdidSdkHelper SDK and hands the OAID to a caller-supplied
 * callback. A caller can first fetch a certificate with fetchOaidCert, then pass it to init or
 * initSdk. initSdk registers the certificate once per instance, sets a global timeout and starts
 * the SDK with this object as listener. Results arrive in onSupport, either from the SDK or
 * straight from initSdk with an empty supplier when the start code reports a failure. The
 * downloaded certificate is cached in a static field shared by all instances.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.InputStream;
import java.net.URL;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * @Desc : OAID
 */
public class OaidHelper implements IIdentifierListener {

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    /**
     * May be null, in which case onSupport logs and delivers nothing.
     */
    private final OaidCallback callback;
    /**
     * Set only after InitCert reports success, so a failed registration is retried on the next
     * initSdk call on the same instance.
     */
    private boolean certInitialized = false;
    /**
     * Public and mutable, and passed as the first switch to InitSdk, so callers can change it
     * before calling initSdk.
     */
    public boolean oaidEnabled = true;
    private static String cachedOaid;

    public OaidHelper(OaidCallback callback) {
        // A version mismatch only logs a warning, and construction continues.
        if (MdidSdkHelper.SDK_VERSION_CODE != 20230202) {
            Log.w("DemoHelper", "SDK version not match.");
        }
        this.callback = callback;
    }

    // Downloads the OAID certificate and passes it on Base64-encoded
    public static void fetchOaidCert(@NonNull final ValueCallback<String> callback) {
        // A cached value is delivered at once on the calling thread, yet the download still runs.
        // The callback can therefore fire twice: once with the cached value and once with the new
        // result or null.
        if (!TextUtils.isEmpty(cachedOaid)) {
            callback.onReceiveValue(cachedOaid);
        }
        // The callback runs on this background thread, not the caller's, so a caller that updates
        // UI must switch threads itself.
        new Thread(() -> {
            try {
                URL url = new URL("https://oss.vendor.example/android_cloud_json/certs/oaid/com.garsalix.teleprompter.cert.pem");
                X509Certificate cert;
                // try-with-resources closes the stream before the certificate is encoded, and also
                // when parsing throws.
                try (InputStream inputStream = url.openStream()) {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    cert = (X509Certificate) certificateFactory.generateCertificate(inputStream);
                }
                // The DER bytes are Base64-encoded without line breaks, which is the form initSdk
                // wraps in PEM header and footer lines.
                String oaid = Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP);
                if (!TextUtils.isEmpty(oaid)) {
                    cachedOaid = oaid;
                }
                callback.onReceiveValue(oaid);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether network or parsing, reports null rather than throwing.
                callback.onReceiveValue(null);
            }
        }).start();
    }

    public void init(Context context, String cert) {
        this.initSdk(context, cert, true, true, true);
    }

    /**
     * The given certificate text, or the embedded fallback when cert is null or empty, is placed
     * between BEGIN and END CERTIFICATE lines before InitCert.
     */
    public void initSdk(Context cxt, String cert, boolean oaid, boolean vaid, boolean aaid) {
        StringBuilder sb = new StringBuilder();
        if (!certInitialized) {
            try {
                // Only Error is caught around each SDK call, and an Error from InitCert leaves
                // certInitialized false.
                certInitialized = MdidSdkHelper.InitCert(cxt, sb.append("-----BEGIN CERTIFICATE-----\n")
                        .append(TextUtils.isEmpty(cert) ? "MIIFnTCCA4WgAwIBAgIDAKtmMA0GCSqGSIb3DQEBCwUAMIGAMQswCQYDVQQGEwJD\n" +
                                "TjEQMA4GA1UECAwHQmVpamluZzEMMAoGA1UECgwDTVNBMREwDwYDVQQLDAhPQUlE\n" +
                                "X1NESzEeMBwGA1UEAwwVY29tLmJ1bi5taWl0bWRpZC5zaWduMR4wHAYJKoZIhvcN\n" +
                                "AQkBFg9tc2FAY2FpY3QuYWMuY24wHhcNMjQwNDAyMTYxNjQ4WhcNMjUwNDAzMTYx\n" +
                                "NjQ4WjCBjjELMAkGA1UEBhMCQ04xEDAOBgNVBAgMB0JlaWppbmcxEDAOBgNVBAcM\n" +
                                "B0JlaWppbmcxDzANBgNVBAoMBmRvbmdxaTEgMB4GA1UEAwwXY29tLmRvbmdxaS50\n" +
                                "ZWxlcHJvbXB0ZXIxKDAmBgkqhkiG9w0BCQEWGXN1cHBvcnRAYmFuZ29uZ3ppeXVh\n" +
                                "bi5jb20wggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQCyGC9T3GW4BSsv\n" +
                                "nVNqb8+HlnjJAQvTPd7H13m1f945uUsUYYMaaZuICYjb4qefZUyQgyxBUTYfBOTp\n" +
                                "E7ccdcNoZgCp05RTng30zvkc4pjawJIkNeIC2NGlN7RquO4Ka/06LSuq5N+bfL78\n" +
                                "E0MwZAinoxSswf/yNY5R1LJ2b3I7BnW7rVSb7KbB0Q4z5KmuJ04hPVl7BtSdfVnv\n" +
                                "nRVTBDRm/cMgyupEl+CCGW8HUejzPHdHeHRK1rx7fuwQI+5jgMmDYRNXZD4AmJ0v\n" +
                                "ClurQR5avN2xOuxB8HbtB+lQitsNnQCvYY1Xp4s7FtfmT6JzDNQ//vRgXxYrOaVF\n" +
                                "foY/ugrO+SfZtqej+mdKR3KgOaAA75t8zcJfM6WGrbPJl3xHc2bhD4kGwRkTAcHJ\n" +
                                "7WQOIrWz85CPCfIoYh8nZlBlsCNamJJh6Pl2nAtmnfMtDuYZJo/2QK6J/KFtywsY\n" +
                                "IekU6fiRsJaaunBf5sD9IxbvJcRRB+HRCsySKYEg8z7Xlh90fHimfUgT0Gt44/o+\n" +
                                "nzPh7Cq9Ay6dWtMxYFx78Z1epapOJdUNpZWIET8wQHriJmbJ18TlidGRAW85kW2k\n" +
                                "a2cr4u6Ed68JQa+nN+kbS0dDeuvOBGOsiqqCy5aeA0oz88HRWWIga02PLTZbEs4P\n" +
                                "dYrNzHWCISjnk34KpwwxYJUn6Zpy1wIDAQABoxAwDjAMBgNVHRMBAf8EAjAAMA0G\n" +
                                "CSqGSIb3DQEBCwUAA4ICAQCE80/G9pcQdJa8b7s2WeM/FQws729ByrRixiM2OkaU\n" +
                                "sIjw2nLy3g0lFbJdGRFAIAB1K7woUL+B2xbW1FeiNqfzNlXIM2Ai+J4Rqx2/mPcZ\n" +
                                "IE9qBqmbHmqqXdQFN31ziydkDsdyHgLsO8Lpngnoo60WCJlrI0Y2Zdhayxodp3TO\n" +
                                "z/GMEIVAkzZGNS09PagkahJnghoCcbcrUwg+dvgjuXQjmfO1AbUbHlDj6HeZ4JsB\n" +
                                "/oObWluc4JMbIuhx248tOjoSmgrQuwTFR0rGoyM/qxKtbwEyX7p3GhZx/MDb9Z59\n" +
                                "x88vusIc+dV5DdmrzusKPMPR4bJbzOdhxMXKd6Frv1MKQ6ZZmP+oKd5BJhUHS5D3\n" +
                                "3d9Fc2gLFdr3cTz4qcgZQibQ5fnbnqjkmEAng8mWCdUuX9fQaD7KZW0HyxwTLKsP\n" +
                                "DJjBzVDZVYiEnEohd9pP4ljnkSz3qWMNLsgsZq2THH0SfbPmv+KWcfyZxsi5tnRd\n" +
                                "bq7urZxb5BBRJ0FtOtVxD0+Zt+8HMuQRa0iiMm+kSMx+y6Urv7j1TuUYPMMXgpCM\n" +
                                "Y9CzkId1mjo87sGOL13lp8PzO9QeJsjv88Iwm+Y+YQQLwzcp/KbX5xRe5lvXL5ec\n" +
                                "tShGF407f7KFKx6Lr0dR66O/r6OWgfIOj6BysSYBg+9dCC3gpgQA2j0R3Pg97/LO\n" +
                                "4g=="
                                : cert).append("\n-----END CERTIFICATE-----").toString());
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!certInitialized) {
                Log.w("DemoHelper", "getDeviceIds: cert init failed");
            }
        }
        try {
            // An Error thrown here is printed, and initialization carries on without the timeout.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        // Stays 0 when InitSdk throws an Error, which then falls through to the unknown-code
        // branch.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, oaidEnabled, oaid, vaid, aaid, this);
        } catch (Error e) {
            e.printStackTrace();
        }
        // The empty supplier lets each failure code still reach onSupport, so the callback is
        // called instead of never hearing back. For the sync and async success codes this method
        // calls nothing itself, leaving delivery to the SDK through the listener passed to
        // InitSdk.
        IdSupplierImpl _supplier = new IdSupplierImpl();
        if (errCode == 1008616) {
            Log.w("DemoHelper", "cert not init or check not pass");
            onSupport(_supplier); // to empty
        } else if (errCode == 1008612) {
            Log.w("DemoHelper", "device not supported");
            onSupport(_supplier); // to empty
        } else if (errCode == 1008613) {
            Log.w("DemoHelper", "failed to load config file");
            onSupport(_supplier); // to empty
        } else if (errCode == 1008611) {
            Log.w("DemoHelper", "manufacturer not supported");
            onSupport(_supplier); // to empty
        } else if (errCode == 1008614) {
            Log.i("DemoHelper", "result delay (async)");
        } else if (errCode == 1008615) {
            Log.w("DemoHelper", "sdk call error");
            onSupport(_supplier); // to empty
        } else if (errCode == 1008610) {
            Log.i("DemoHelper", "result ok (sync)");
        } else {
            Log.w("DemoHelper", "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w("DemoHelper", "onSupport: supplier is null");
            return;
        } else if (callback == null) {
            Log.w("DemoHelper", "onSupport: callbackListener is null");
            return;
        }
        boolean support = idSupplier.isSupported();
        boolean limited = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        String message = "support: " + (support ? "true" : "false")
                + "\n" + "limit: " + (limited ? "true" : "false")
                + "\n" + "OAID: " + oaid
                + "\n" + "VAID: " + vaid
                + "\n" + "AAID: " + aaid
                + "\n";
        Log.d("DemoHelper", "onSupport: ids: \n" + message);
        callback.onOaidReceived(oaid);
    }
}
