/*
 * A Handler bound to the given Looper, so its messages run on that looper's thread.
 */
package app.signin.handler;

import android.os.Handler;
import android.os.Looper;

public final class SignInHandler extends Handler {
    public SignInHandler(Looper looper) {
        super(looper);
    }
}
