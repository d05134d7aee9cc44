/*
 * Background job that sends a letter request with the stored context. When a reply comes back, it
 * hands the body to the controller and asks it to save.
 */
package app.task;

import app.net.transport.letter.Letter;
import app.sdk.transport.letter.request.LetterRequest;

import android.content.Context;

class InitTask implements Runnable {

    final InitController listener;
    final Context context;

    InitTask(InitController listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Letter letter = new LetterRequest().send(context);

            // A null reply skips both setContent and save, leaving the controller unchanged.
            if (letter != null) {
                listener.setContent(letter.getBody());
                listener.save();
            }
        } catch (Throwable e) {
            // failures are only reported, never rethrown
            com.alipay.sdk.util.ErrorLogger.logException(e);
        }
    }
}
