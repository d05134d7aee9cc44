/*
 * Holds the project, log store and shard id strings that name a request's target, with no payload
 * or checks.
 */
package com.aliyun.sls.android.sdk.payload;

import com.aliyun.sls.android.sdk.request.BaseRequest;

public class StringRequest extends BaseRequest {
    public String project;
    public String logStore;
    public String shardId;

    public StringRequest(String project, String logStore, String shardId) {
        this.project = project;
        this.logStore = logStore;
        this.shardId = shardId;
    }
}
