// Stand-in for the HiAnalytics SDK's id cache (the slice names it under this package; no file holds
// it): the device ids and flags the slice's DeviceIdProvider and IdResolver read once and keep.
package app.config.store;

public final class ConfigStore {
    private String keyValue, saltValue, flags, udid, imei, sn;

    public synchronized String getKeyValue() { return keyValue; }
    public synchronized void setKeyValue(String keyValue) { this.keyValue = keyValue; }
    public synchronized String getSaltValue() { return saltValue; }
    public synchronized void setSaltValue(String saltValue) { this.saltValue = saltValue; }
    public synchronized String getFlags() { return flags; }
    public synchronized void setFlags(String flags) { this.flags = flags; }
    public synchronized String getUdid() { return udid; }
    public synchronized void setUdid(String udid) { this.udid = udid; }
    public synchronized String getImei() { return imei; }
    public synchronized void setImei(String imei) { this.imei = imei; }
    public synchronized String getSn() { return sn; }
    public synchronized void setSn(String sn) { this.sn = sn; }
}
