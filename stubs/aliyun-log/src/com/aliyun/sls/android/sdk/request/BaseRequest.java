// Stand-in for the Aliyun SLS Android SDK's request base class (the closed SDK is not in the build).
package com.aliyun.sls.android.sdk.request;

public class BaseRequest {
}
