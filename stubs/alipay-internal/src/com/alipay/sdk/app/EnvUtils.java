// Stand-in for the Alipay SDK's environment switch (not in the build): the sandbox is off.
package com.alipay.sdk.app;

public class EnvUtils {
    public static boolean isSandBox() {
        return false;
    }
}
