// Stand-in for the Aliyun SLS Android SDK's LogGroup (the closed SDK is not in the build): the group
// of logs a PutLogsRequest carries; the slice only holds it.
package com.aliyun.sls.android.sdk.model;

public class LogGroup {
}
