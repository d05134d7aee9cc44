// Stand-in for the HiAnalytics SDK's report request (the device part of a report) (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package app.analytics.sdk.core.model;

public class ReportRequest {
    private String uuid;
    private String mode;
    private String secondaryId;
    private String udid;
    private String imei;
    private String sn;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
