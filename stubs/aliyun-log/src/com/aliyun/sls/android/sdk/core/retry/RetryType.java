// Stand-in for the Aliyun SLS Android SDK's RetryType (the closed SDK is not in the build).
package com.aliyun.sls.android.sdk.core.retry;

public enum RetryType {
    RetryTypeShouldRetry,
    RetryTypeShouldNotRetry
}
