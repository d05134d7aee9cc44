/*
 * Decides whether a failed log request should be tried again. shouldRetry checks in a fixed order:
 * the retry limit and cancellation, then the server status, then the exception's cause.
 */
package com.aliyun.sls.android.sdk.core.retry;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.Logger;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class RetryStrategy {

    private int maxRetryTimes = 2;

    public RetryStrategy(int retryTimes) {
        setMaxRetryTimes(retryTimes);
    }

    public void setMaxRetryTimes(int times) {
        this.maxRetryTimes = times;
    }

    /**
     * retryCount is compared before anything else. With a limit of 2, counts 0 and 1 may retry and
     * count 2 stops.
     */
    public RetryType shouldRetry(LogException e, int retryCount) {
        if (e == null || retryCount >= maxRetryTimes)
            return RetryType.RetryTypeShouldNotRetry;

        if (e.canceled) {
            return RetryType.RetryTypeShouldNotRetry;
        }

        e.getErrorCode();
        e.getErrorMessage();

        // Any status of 500 or above retries without looking at the cause.
        if (e.responseCode >= 500) {
            return RetryType.RetryTypeShouldRetry;
        }

        Exception cause = (Exception) e.getCause();
        // An interrupted I/O cause stops retrying. A socket timeout is a subclass of
        // InterruptedIOException, so it is excluded here and falls through to retry.
        if (cause != null && cause instanceof InterruptedIOException) {
            if (!(cause instanceof SocketTimeoutException)) {
                Logger.logDebug("[shouldRetry] - is interrupted!");
                return RetryType.RetryTypeShouldNotRetry;
            }
        }

        if (cause != null && cause instanceof IllegalArgumentException) {
            return RetryType.RetryTypeShouldNotRetry;
        }

        // Anything not excluded above retries, including a status below 500 with no cause.
        return RetryType.RetryTypeShouldRetry;
    }
}
