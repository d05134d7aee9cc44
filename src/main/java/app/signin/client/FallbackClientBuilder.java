/*
 * Builds clients for the internal sign-in API, which takes EmptySignInOptions instead of
 * SignInOptions. SignInApi holds one shared instance of this builder as INTERNAL_CLIENT_BUILDER
 * and pairs it with INTERNAL_CLIENT_KEY.
 */
package app.signin.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class FallbackClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, EmptySignInOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, EmptySignInOptions options, com.google.android.gms.common.api.OooO0o_2 connectionCallbacks, com.google.android.gms.common.api.OooO onConnectionFailedListener) {
        int implConstant = SignInClientImpl.Oooooo0;
        throw null;
    }
}
