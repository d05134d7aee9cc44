/*
 * Value key pairing an OooO0O0 with a Feature; both fields are final, and equals and hashCode use
 * exactly these two, so two instances built from equal parts match as map or set keys.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

final class ApiFeatureKey {
    private final OooO0O0<?> OooO00o;
    private final Feature OooO0O0;

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o != null && (o instanceof ApiFeatureKey)) {
            ApiFeatureKey other = (ApiFeatureKey) o;
            if (com.google.android.gms.common.internal.Objects.equal(this.OooO00o, other.OooO00o) && com.google.android.gms.common.internal.Objects.equal(this.OooO0O0, other.OooO0O0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.OooO00o, this.OooO0O0);
    }

    @Override
    public final String toString() {
        // Output lists the key, then the feature, under the labels "key" and "feature".
        com.google.android.gms.common.internal.Objects.ToStringHelper helper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        helper.add("key", this.OooO00o);
        helper.add("feature", this.OooO0O0);
        return helper.toString();
    }

    /**
     * The third argument is never read.
     */
    ApiFeatureKey(OooO0O0 apiKey, Feature feature, o0O0O00 unused) {
        this.OooO00o = apiKey;
        this.OooO0O0 = feature;
    }

    /**
     * Names are crossed: this OooO00o returns the Feature, while OooO0O0 below returns the key.
     */
    static Feature OooO00o(ApiFeatureKey featureKey) {
        return featureKey.OooO0O0;
    }

    static OooO0O0 OooO0O0(ApiFeatureKey featureKey) {
        return featureKey.OooO00o;
    }
}
