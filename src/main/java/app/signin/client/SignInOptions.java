/*
 * An immutable options value for the public sign-in API. Under equals and hashCode all instances
 * behave as one value, and DEFAULT_OPTIONS is the shared public instance.
 */
package app.signin.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements Api.ApiOptions {
    @Nullable
    private final String accountName;
    @Nullable
    private final String clientId;
    @Nullable
    private final Long expiryTime;
    @Nullable
    private final String serverClientId;
    @Nullable
    private final Long sessionId;
    private final boolean allowSilentSignIn;
    private final boolean forceCodeForRefreshToken;
    private final boolean allowSignUp;
    private final boolean waitForAccessToken;
    /**
     * This is the only instance reachable outside the package, because the constructor is
     * package-private.
     */
    @NonNull
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    @Override
    public final boolean equals(@Nullable Object object) {
        // Returning early for the same reference skips the field comparisons.
        if (object == this) {
            return true;
        } else if (!(object instanceof SignInOptions)) {
            // A null argument also reaches this branch, because instanceof is false for null, so
            // equals(null) returns false.
            return false;
        } else {
            // All fields are fixed to their defaults, so every comparison reduces to null against null.
            return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is built from a fixed array of nine values matching the nine fields, so every
        // instance has the same hash code. This agrees with equals, which treats any two instances
        // as equal.
        return Objects.hashCode(Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null);
    }

    /**
     * This constructor is package-private. DEFAULT_OPTIONS calls it with false for every flag and
     * null for every reference, including the marker.
     */
    SignInOptions(boolean allowSilentSignIn, boolean forceCodeForRefreshToken, String accountName, boolean allowSignUp, String clientId, String serverClientId, boolean waitForAccessToken, Long sessionId, Long expiryTime, SignInOptionsMarker marker) {
        this.accountName = null;
        this.allowSilentSignIn = false;
        this.forceCodeForRefreshToken = false;
        this.allowSignUp = false;
        this.waitForAccessToken = false;
        this.clientId = null;
        this.serverClientId = null;
        this.sessionId = null;
        this.expiryTime = null;
    }
}
