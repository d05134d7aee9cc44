// Stand-in for the HiAnalytics SDK's upload record (the device part of an upload) (the slice names it under this package; no file holds it):
// it keeps the values the slice's upload builders set.
package hms.analytics.sdk.core.bean;

public class AnalyticsRecord {
    private String uuid;
    private String address;
    private String hash;
    private String serialNumber;
    private String imei;
    private String udid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
