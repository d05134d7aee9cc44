// Stand-in for the HiAnalytics SDK's upload data (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package hms.analytics.sdk.core.common.model.data;

import hms.analytics.sdk.core.bean.AnalyticsRecord;
import hms.analytics.sdk.core.bean.ReportInfo;
import hms.analytics.sdk.core.bean.RequestHeader;

import java.util.List;

public class FieldDescriptorBuilder {
    private RequestHeader header;
    private AnalyticsRecord record;
    private ReportInfo reportInfo;
    private String source;
    private List<UploadEvent> records;

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public void setRecord(AnalyticsRecord record) {
        this.record = record;
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRecords(List<UploadEvent> records) {
        this.records = records;
    }
}
