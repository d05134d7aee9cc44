// Stand-in for the Aliyun SLS Android SDK's LogException (the closed SDK is not in the build): an
// error code and message from the log service, the HTTP code, and whether the request was canceled.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    public boolean canceled;
    public int responseCode;
    private final String errorCode;

    public LogException(String errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
