/*
 * Picks one tagged identifier for the device, trying the subclass-supplied UDID, then IMEI, then
 * serial, and finally reading device values chosen by the subclass flags. Whether the serial may
 * be reported as is depends on checkSerialAccess; without it the serial is hashed and tagged UDID
 * instead. Device reads go through DeviceIds and are cached in the identity record shared through
 * ConfigManager, so later resolutions reuse them.
 */
package app.identity;

import app.settings.core.config.model.ConfigManager;
import app.settings.core.config.model.IdentityRecord;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.mn.no.no.mn;
import com.huawei.hianalytics.mn.op.mn.OooO00o;
import com.huawei.hianalytics.mn.op.mn.no;

/**
 * 获取ID
 */
public abstract class IdentityProvider {
    /**
     * 取得idOption，IdOption用来描述支持的IDType
     *
     * @return flag
     */
    public abstract int getFlags();

    /**
     * 取得序列号
     *
     * @return 序列号
     */
    public abstract String getSerial();

    /**
     * 取得UDID
     *
     * @return UDID
     */
    public abstract String getUdid();

    /**
     * 取得IMEI
     *
     * @return IMEI
     */
    public abstract String getImei();

    /**
     * 取的hash值
     *
     * @return 加密后的内容
     */
    public abstract String hash(String content);

    /**
     * 取得ID
     *
     * @param context
     * @return 运行时ID
     */
    public OooO00o resolve(Context context) {
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            return new OooO00o(no.UDID, udid);
        }
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return new OooO00o(no.IMEI, imei);
        }
        // Runs before the serial is fetched, and even when the serial turns out to be absent, so
        // the encrypted id in the shared record is filled in as a side effect.
        boolean hasSerialPermission = checkSerialAccess();
        String serial = getSerial();
        if (!TextUtils.isEmpty(serial)) {
            if (hasSerialPermission) {
                return new OooO00o(no.SN, serial);
            } else {
                // Without serial access the serial is passed through hash and reported under the
                // UDID tag rather than SN.
                return new OooO00o(no.UDID, hash(serial));
            }
        }
        int option = getFlags();
        if (hasSerialPermission) {
            return buildIdPrimary(option, context);
        } else {
            return buildIdFallback(option, context);
        }
    }

    /**
     * 取得ID
     *
     * @param idOption 描述支持的IDType
     * @return ID信息
     */
    private OooO00o buildIdPrimary(int idOption, Context context) {
        String udid = "";
        String imei = "";
        String sn = "";
        // Any non-zero option reads the UDID first; for example option 1 still tries the UDID
        // before falling to the serial.
        if (idOption != 0) {
            udid = readUdid();
            if (!TextUtils.isEmpty(udid)) {
                return new OooO00o(no.UDID, udid);
            }
        }
        if ((idOption & 0x2) != 0) {
            imei = readImei(context);
            if (!TextUtils.isEmpty(imei)) {
                return new OooO00o(no.IMEI, imei);
            }
        }
        // The serial is returned tagged SN even when empty, so later branches are reached only
        // when bit 1 is clear.
        if ((idOption & 0x1) != 0) {
            sn = readSerial(context);
            return new OooO00o(no.SN, sn);
        }
        // The value here is whichever lookup came back empty, or "" when the option is 0.
        return new OooO00o(no.EMPTY, (idOption & 0x2) != 0 ? imei : udid);
    }

    /**
     * 取得ID
     *
     * @param idOption
     * @return ID
     */
    private OooO00o buildIdFallback(int idOption, Context context) {
        String sn = "";
        String imei = "";
        String udid = "";
        // Bits 4 and 1 together, for example flags 5, always yield the hashed serial tagged UDID,
        // even if the serial read returns empty; flags 4 alone falls through.
        if ((idOption & 0x4) != 0) {
            if ((idOption & 0x1) != 0) {
                sn = readSerial(context);
                udid = hash(sn);
                return new OooO00o(no.UDID, udid);
            }
        }
        if ((idOption & 0x1) != 0) {
            sn = readSerial(context);
            if (!TextUtils.isEmpty(sn)) {
                return new OooO00o(no.SN, sn);
            }
        }
        if ((idOption & 0x2) != 0) {
            imei = readImei(context);
            // IMEI is returned tagged IMEI even when empty.
            return new OooO00o(no.IMEI, imei);
        }
        return new OooO00o(no.EMPTY, sn);
    }

    /**
     * 判断序列号是否被允许使用。
     *
     * @return bool
     */
    private boolean checkSerialAccess() {
        IdentityRecord idInfo = ConfigManager.getInstance().getIdentityRecord();
        // The encrypted id is filled lazily, and access counts as granted only if it is non-empty
        // afterwards.
        if (TextUtils.isEmpty(idInfo.getEncryptedId())) {
            idInfo.setEncryptedId(mn.OooO0OO());
        }
        return !TextUtils.isEmpty(idInfo.getEncryptedId());
    }

    /**
     * 取得UDID
     *
     * @return str，返回UDID
     */
    private String readUdid() {
        IdentityRecord idInfo = ConfigManager.getInstance().getIdentityRecord();
        // Each read helper caches through the shared record, so the device is queried only while
        // the cached value is empty, and an empty result is retried on the next call.
        if (TextUtils.isEmpty(idInfo.getUdid())) {
            idInfo.setUdid(DeviceIds.readUdid());
        }
        return idInfo.getUdid();
    }

    /**
     * 取得序列号
     *
     * @return sn,返回序列号
     */
    private String readSerial(Context context) {
        IdentityRecord idInfo = ConfigManager.getInstance().getIdentityRecord();
        if (TextUtils.isEmpty(idInfo.getSerial())) {
            idInfo.setSerial(DeviceIds.readSerial(context));
        }
        return idInfo.getSerial();
    }

    /**
     * 取得IMEI
     *
     * @return imei,返回IMEI
     */
    private String readImei(Context context) {
        IdentityRecord idInfo = ConfigManager.getInstance().getIdentityRecord();
        if (TextUtils.isEmpty(idInfo.getImei())) {
            idInfo.setImei(DeviceIds.readImei(context));
        }
        return idInfo.getImei();
    }
}
