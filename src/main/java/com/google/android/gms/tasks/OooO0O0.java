package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Owns the token it hands out. Calling OooO00o more than once is harmless: later completion
 * attempts are refused rather than thrown.
 */
public class OooO0O0 {
   private final o00Oo0 OooO00o = new o00Oo0();

   public void OooO00o() {
      this.OooO00o.OooO0OO();
   }

   @NonNull
   public OooO00o OooO0O0() {
      return this.OooO00o;
   }
}
