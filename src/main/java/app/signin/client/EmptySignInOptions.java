/*
 * An options type with no fields; it is the options type for the internal sign-in client builder
 * and its API registration.
 */
package app.signin.client;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class EmptySignInOptions implements Api.ApiOptions {
    @Override
    public final boolean equals(@Nullable Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
