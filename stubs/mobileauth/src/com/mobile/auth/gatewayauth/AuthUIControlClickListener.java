// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): a sign-in service, not rebuilt.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String data);
}
