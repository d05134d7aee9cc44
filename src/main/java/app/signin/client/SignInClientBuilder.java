package app.signin.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Registered as SignInApi.CLIENT_BUILDER for SignIn.API.
 */
final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options, com.google.android.gms.common.api.OooO0o_2 connectionCallbacks, com.google.android.gms.common.api.OooO onConnectionFailedListener) {
        // Client state comes from clientSettings alone; the options argument is not passed on.
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
