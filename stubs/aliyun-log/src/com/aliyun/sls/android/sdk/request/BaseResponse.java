// Stand-in for the Aliyun SLS Android SDK's response base class (the closed SDK is not in the
// build): the request id, HTTP status and headers of the answer.
package com.aliyun.sls.android.sdk.request;

import java.util.Map;

public class BaseResponse {
    private String requestId;
    private int statusCode;
    private Map<String, String> headers;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
