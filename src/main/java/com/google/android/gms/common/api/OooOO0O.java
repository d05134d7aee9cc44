/*
 * Abstract holder over Status-carrying results, with a callback receiving a Status.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public abstract class OooOO0O<R extends OooOOO> {
    public interface OooO00o {
        void OooO00o(@NonNull Status status);
    }
}
