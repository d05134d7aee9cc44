// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a device-id service that can't be had): its entry
// class. It loads the SDK's native library as the SDK does, accepts a certificate that parses as X.509,
// and reports that this device is not supported, so the app's OAID helper goes on with empty ids.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Base64;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230202;

    private static boolean certOk;
    private static long timeout;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public static boolean InitCert(Context context, String pem) {
        try {
            String body = pem.replace("-----BEGIN CERTIFICATE-----", "")
                    .replace("-----END CERTIFICATE-----", "").replaceAll("\\s", "");
            CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.decode(body, Base64.DEFAULT)));
            certOk = true;
        } catch (Exception e) {
            certOk = false;
        }
        return certOk;
    }

    public static void setGlobalTimeout(long millis) {
        timeout = millis;
    }

    public static int InitSdk(Context context, boolean enabled, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        if (!certOk) {
            return InfoCode.INIT_ERROR_CERT_ERROR;
        }
        return InfoCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
