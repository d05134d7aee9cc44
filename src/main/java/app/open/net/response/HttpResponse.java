/*
 * Wraps an OkHttp Response. The constructor records the status code and content length up front,
 * and the body text is read on first request.
 */
package app.open.net.response;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse {
    private Response response;
    private String body = null;
    private int contentLength;
    private int index;
    private int code;

    /**
     * OkHttp reports an unknown content length as -1, so contentLength can be -1. The cast to int
     * truncates lengths above Integer.MAX_VALUE.
     */
    HttpResponse(Response resp, int index) {
        this.response = resp;
        this.index = index;
        this.code = resp.code();

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            contentLength = (int) responseBody.contentLength();
        } else {
            contentLength = 0;
        }
    }

    /**
     * OkHttp's string() consumes the body, so it can only be read once. Caching the text lets
     * later calls return the same value. A missing body becomes an empty string.
     */
    public String getBody() throws IOException {
        if (body == null) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            }

            if (body == null) {
                body = "";
            }
        }

        return body;
    }

    public int getContentLength() {
        return contentLength;
    }
    public int getIndex() {
        return index;
    }

    public int getCode() {
        return code;
    }
}
