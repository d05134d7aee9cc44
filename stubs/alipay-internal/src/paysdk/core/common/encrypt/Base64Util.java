// Stand-in for the Alipay SDK's Base64 helper (not in the build): hands on to android.util.Base64.
package paysdk.core.common.encrypt;

import android.util.Base64;

public class Base64Util {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
