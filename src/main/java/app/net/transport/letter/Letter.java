/*
 * Holds one message as an envelope string and a body string, and can parse the body into a JSON
 * object.
 */
package app.net.transport.letter;

import android.text.TextUtils;

import com.alipay.sdk.util.ErrorLogger;

import org.json.JSONObject;

public final class Letter {
    private final String envelop;
    private final String body;

    public Letter(String envelop, String body) {
        this.envelop = envelop;
        this.body = body;
    }

    public String getEnvelop() {
        return envelop;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns null for a null or empty body, and also for a body that is not valid JSON after
     * logging the exception, so callers must null-check the result.
     */
    public JSONObject parseBody() {
        if (TextUtils.isEmpty(body))
            return null;
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return null;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelop, body);
    }
}
