// Stand-in for the HiAnalytics SDK's upload base (the slice names it under this package; no file
// holds it): the base the slice's UploadDataBuilder extends; it makes the empty parts of an upload
// and the standard request headers (app id and udid) that the builder adds its own to.
package hms.analytics.sdk.core.common.base;

import hms.analytics.sdk.core.bean.AnalyticsRecord;
import hms.analytics.sdk.core.bean.ReportInfo;
import hms.analytics.sdk.core.bean.RequestHeader;
import hms.analytics.sdk.core.common.model.data.FieldDescriptorBuilder;

import java.util.HashMap;
import java.util.Map;

public class BaseUploader {

    protected static AnalyticsRecord createRecord(String appId, String referrer) {
        return new AnalyticsRecord();
    }

    protected static FieldDescriptorBuilder createBuilder() {
        return new FieldDescriptorBuilder();
    }

    protected static RequestHeader createHeader(String token, String appId, String referrer, String exts) {
        return new RequestHeader();
    }

    protected static ReportInfo createReportInfo(String packageName, String appId, String sdkVersion) {
        return new ReportInfo();
    }

    protected static Map<String, String> getBaseHeaders(String appId, String udid) {
        Map<String, String> headers = new HashMap<>();
        headers.put("App-Id", appId);
        headers.put("Udid", udid);
        return headers;
    }
}
