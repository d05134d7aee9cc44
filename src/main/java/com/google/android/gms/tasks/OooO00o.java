package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * OooO00o reports whether the token has fired; OooO0O0 registers a callback and returns the same
 * token so calls can be chained.
 */
public abstract class OooO00o {
   public abstract boolean OooO00o();

   @NonNull
   public abstract OooO00o OooO0O0(@NonNull CancellationCallback listener);
}
