// Stand-in for the HiAnalytics SDK's report info (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package app.analytics.sdk.core.model;

public class ReportInfo {
    private String userId;
    private String deviceId;
    private String reportType;
    private String extra;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
