// Stand-in for the HiAnalytics SDK's report upload data (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package app.analytics.sdk.core.common.upload.data;

import app.analytics.sdk.core.model.ReportHeader;
import app.analytics.sdk.core.model.ReportInfo;
import app.analytics.sdk.core.model.ReportRequest;

import java.util.List;

public class FieldDescriptorBuilder {
    private ReportHeader header;
    private ReportRequest request;
    private ReportInfo info;
    private String mode;
    private List<LogInfo> data;

    public void setHeader(ReportHeader header) {
        this.header = header;
    }

    public void setRequest(ReportRequest request) {
        this.request = request;
    }

    public void setInfo(ReportInfo info) {
        this.info = info;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setData(List<LogInfo> data) {
        this.data = data;
    }
}
