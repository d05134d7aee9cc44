/*
 * Holds the keys and builders for two sign-in API registrations, the public one taking
 * SignInOptions and the internal one taking EmptySignInOptions. Class initialization builds the
 * Api descriptors that pair each builder with its key.
 */
package app.signin.client;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInApi {
    public static final Api.ClientKey<SignInClientImpl> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClientImpl> INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
    /**
     * One shared builder per API; each builds clients of the same SignInClientImpl type as its
     * key.
     */
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    static final Api.AbstractClientBuilder<SignInClientImpl, EmptySignInOptions> INTERNAL_CLIENT_BUILDER = new FallbackClientBuilder();

    static {
        // Scopes and Api descriptors are created once, when SignInApi is first initialized.
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
        new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
    }
}
