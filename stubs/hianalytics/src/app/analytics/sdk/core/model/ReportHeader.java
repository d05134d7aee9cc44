// Stand-in for the HiAnalytics SDK's report header (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package app.analytics.sdk.core.model;

public class ReportHeader {
    private String timestamp;
    private String sign;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
