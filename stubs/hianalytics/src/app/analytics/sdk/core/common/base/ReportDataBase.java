// Stand-in for the HiAnalytics SDK's report base (the slice names it under this package; no file
// holds it): the base the slice's ReportDataFactory extends; it makes the empty parts of a report and
// the map of standard parameters that the factory adds the configured ones to (the SDK's own come
// from its server's settings, which cannot be had: here it starts empty).
package app.analytics.sdk.core.common.base;

import app.analytics.sdk.core.common.upload.data.FieldDescriptorBuilder;
import app.analytics.sdk.core.model.ReportHeader;
import app.analytics.sdk.core.model.ReportInfo;
import app.analytics.sdk.core.model.ReportRequest;

import java.util.HashMap;
import java.util.Map;

public class ReportDataBase {

    protected static ReportRequest createRequest(String first, String second) {
        return new ReportRequest();
    }

    protected static FieldDescriptorBuilder createUploadData() {
        return new FieldDescriptorBuilder();
    }

    protected static ReportHeader createHeader(String appId, String first, String second, String third) {
        return new ReportHeader();
    }

    protected static ReportInfo createInfo(String first, String second, String third) {
        return new ReportInfo();
    }

    protected static Map<String, String> createParams(String first, String second) {
        return new HashMap<>();
    }
}
