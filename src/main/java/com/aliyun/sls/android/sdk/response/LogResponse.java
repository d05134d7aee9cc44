/*
 * A concrete response type that adds no fields or behaviour to its base.
 */
package com.aliyun.sls.android.sdk.response;

import com.aliyun.sls.android.sdk.request.BaseResponse;

public class LogResponse extends BaseResponse {
}
