package com.aliyun.sls.android.sdk.request.callback;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.request.BaseRequest;
import com.aliyun.sls.android.sdk.request.BaseResponse;

/**
 * Receives the outcome of one request: success with the parsed response, or failure with its
 * exception.
 */
public interface RequestCallback2<T1 extends BaseRequest, T2 extends BaseResponse> {

    /**
     * Callback when msg has been sent successfully.
     */
    void onSuccess(T1 request, T2 result);

    /**
     * Callback when an unexpected exception occurs.
     */
    void onFailure(T1 request, LogException exception);
}
