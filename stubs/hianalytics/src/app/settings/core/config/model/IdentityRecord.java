// Stand-in for the HiAnalytics SDK's id cache (no file holds it): the device ids the slice's
// IdentityManager and IdentityProvider read once and keep in the ConfigManager.
package app.settings.core.config.model;

public final class IdentityRecord {
    private String primaryId, secondaryId, encryptedId, udid, serial, imei;

    public synchronized String getPrimaryId() { return primaryId; }
    public synchronized void setPrimaryId(String primaryId) { this.primaryId = primaryId; }
    public synchronized String getSecondaryId() { return secondaryId; }
    public synchronized void setSecondaryId(String secondaryId) { this.secondaryId = secondaryId; }
    public synchronized String getEncryptedId() { return encryptedId; }
    public synchronized void setEncryptedId(String encryptedId) { this.encryptedId = encryptedId; }
    public synchronized String getUdid() { return udid; }
    public synchronized void setUdid(String udid) { this.udid = udid; }
    public synchronized String getSerial() { return serial; }
    public synchronized void setSerial(String serial) { this.serial = serial; }
    public synchronized String getImei() { return imei; }
    public synchronized void setImei(String imei) { this.imei = imei; }
}
