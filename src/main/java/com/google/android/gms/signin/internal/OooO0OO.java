package com.google.android.gms.signin.internal;

/**
 * Adds nothing to OooO0o_2; all behavior is inherited.
 */
public class OooO0OO extends OooO0o_2 {

}
