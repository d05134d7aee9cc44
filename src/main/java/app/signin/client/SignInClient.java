/*
 * A sign-in client contract on top of Api.Client that takes a set of sign-in callbacks and starts
 * a connection.
 */
package app.signin.client;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {

    void receiveApi(com.google.android.gms.signin.internal.SignInCallbacks callbacks);

    void connect();
}
