/*
 * Resolves a device identity as an OooO00o that pairs a type label (UDID, IMEI, SN or EMPTY) with
 * a value. Subclasses supply direct udid, imei and sn values plus a flag word. resolve tries the
 * direct values first, then falls back to flag-driven choices. Those choices read raw values
 * through DeviceIdReader and keep them in the shared ConfigStore held by ConfigRegistry. Whether
 * that store has a flags string decides which fallback runs.
 */
package app.device.identity;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.ab.bc.bc.ab;
import com.huawei.hianalytics.ab.cd.ab.bc;

import app.config.store.ConfigRegistry;
import app.config.store.ConfigStore;

public abstract class IdResolver {

    /**
     * 获取udid
     *
     * @return udid
     */
    public abstract String getUdid();

    /**
     * 由原始标识生成udid
     *
     * @param udid 原始标识
     * @return 生成的udid
     */
    public abstract String hash(String udid);

    /**
     * 获取imei
     *
     * @return imei
     */
    public abstract String getImei();

    /**
     * 获取sn
     *
     * @return sn
     */
    public abstract String getSn();

    /**
     * 获取标识标志位
     *
     * @return 标志位
     */
    public abstract int getFlags();

    /**
     * Runs when the store's flags string is still empty after isSnReady. With bits 4 and 1 both
     * set, it returns UDID with the hash of the cached sn, even an empty one. Otherwise bit 1
     * returns a non-empty sn as SN, and bit 2 returns IMEI even when empty. For example, flags
     * 0x03 with an empty sn gives IMEI.
     */
    private com.huawei.hianalytics.ab.cd.ab.OooO00o buildIdentity(int flags, Context context) {
        if ((flags & 4) != 0 && (flags & 1) != 0) {
            String sn = getCachedSn(context);
            return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.UDID, hash(sn));
        }
        String sn = "";
        if ((flags & 1) != 0) {
            sn = getCachedSn(context);
            if (!TextUtils.isEmpty(sn)) {
                return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.SN, sn);
            }
        }
        if ((flags & 2) != 0) {
            String imei = getCachedImei(context);
            return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.IMEI, imei);
        }
        return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.EMPTY, sn);
    }

    /**
     * Runs when the store holds a flags string. Any non-zero flag word first tries the cached
     * udid. For flags 0x04 with an empty udid, neither later bit matches, so it returns EMPTY.
     */
    private com.huawei.hianalytics.ab.cd.ab.OooO00o buildFallbackIdentity(int flags, Context context) {
        String id = "";

        if (flags != 0) {
            id = getCachedUdid();
            if (!TextUtils.isEmpty(id)) {
                return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.UDID, id);
            }
        }

        if ((flags & 2) != 0) {
            id = getCachedImei(context);
            if (!TextUtils.isEmpty(id)) {
                return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.IMEI, id);
            }
        }

        if ((flags & 1) != 0) {
            String sn = getCachedSn(context);
            return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.SN, sn);
        }
        return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.EMPTY, id);
    }

    /**
     * Has a side effect: an empty flags string is filled from ab.OooO0OO() before the check, so
     * later calls see the stored value.
     */
    private boolean isSnReady() {
        ConfigStore store = ConfigRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getFlags())) {
            store.setFlags(ab.OooO0OO());
        }

        boolean ready = false;
        String flags = store.getFlags();
        if (!TextUtils.isEmpty(flags)) {
            ready = true;
        }
        return ready;
    }

    /**
     * An empty stored value is not cached, so DeviceIdReader is called again on every request
     * until it yields a non-empty value; the two helpers below follow the same pattern.
     */
    private String getCachedUdid() {
        ConfigStore store = ConfigRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getUdid())) {
            store.setUdid(DeviceIdReader.readUdid());
        }
        return store.getUdid();
    }

    private String getCachedImei(Context context) {
        ConfigStore store = ConfigRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getImei())) {
            store.setImei(DeviceIdReader.readImei(context));
        }
        return store.getImei();
    }

    private String getCachedSn(Context context) {
        ConfigStore store = ConfigRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getSn())) {
            store.setSn(DeviceIdReader.readSn(context));
        }
        return store.getSn();
    }

    public com.huawei.hianalytics.ab.cd.ab.OooO00o resolve(Context context) {
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.UDID, udid);
        }

        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.IMEI, imei);
        }

        // Evaluated before the sn check because it decides both whether a direct sn is reported as
        // SN or hashed into UDID, and which fallback runs.
        boolean snReady = isSnReady();
        String snValue = getSn();
        if (!TextUtils.isEmpty(snValue)) {
            if (snReady) {
                return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.SN, snValue);
            }
            return new com.huawei.hianalytics.ab.cd.ab.OooO00o(bc.UDID, hash(snValue));
        }

        if (snReady) {
            return buildFallbackIdentity(getFlags(), context);
        }

        return buildIdentity(getFlags(), context);
    }
}
