package com.google.android.gms.signin.internal;

/**
 * Adds nothing to SignInCallbacksStub; all behavior is inherited.
 */
public class BaseSignInCallbacks extends SignInCallbacksStub {

}
