// Stand-in for the HiAnalytics SDK's upload report info (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package hms.analytics.sdk.core.bean;

public class ReportInfo {
    private String deviceId;
    private String deviceIdType;
    private String version;
    private String encodedValue;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIdType(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setEncodedValue(String encodedValue) {
        this.encodedValue = encodedValue;
    }
}
