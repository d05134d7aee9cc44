/*
 * Carries the project, log store and log group for a put-logs call; the content type defaults to
 * JSON unless a caller reassigns the public field.
 */
package com.aliyun.sls.android.sdk.payload;

import com.aliyun.sls.android.sdk.request.BaseRequest;
import com.aliyun.sls.android.sdk.model.LogGroup;

public class PutLogsRequest extends BaseRequest {
    public String project;
    public String logStore;
    public String contentType = "application/json";

    public LogGroup logGroup;

    public PutLogsRequest(String project, String logStore, LogGroup logGroup) {
        this.project = project;
        this.logStore = logStore;
        this.logGroup = logGroup;
    }
}
