package com.google.android.gms.tasks;

/**
 * One object can be attached as the success, failure and cancellation listener.
 */
interface o00O0O<T> extends OooOO0O<T>, OooOO0, OooO0o_2 {
}
