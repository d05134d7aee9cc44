/*
 * Declares the single step that converts an OkHttp response into a typed response, reporting
 * failures as IOException.
 */
package com.aliyun.sls.android.sdk.request.parser;

import com.aliyun.sls.android.sdk.request.BaseResponse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T extends BaseResponse> {
    T parse(Response response) throws IOException;
}
