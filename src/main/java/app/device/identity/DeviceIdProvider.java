package app.device.identity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.config.access.AppEnvironment;
import app.config.access.ConfigAccess;
import app.prefs.SharedPrefsUtils;
import app.config.store.ConfigRegistry;

import com.huawei.hianalytics.ab.bc.ab.bc;

import java.util.UUID;

/**
 * Holds the single Context used for device identity lookups. Call initContext before any method
 * that reads preferences or device ids, or those reads get a null context.
 */
public class DeviceIdProvider {

    private static DeviceIdProvider instance;

    private Context context;

    /**
     * Returns the singleton instance of DeviceIdProvider
     *
     * @return DeviceIdProvider instance
     */
    public static DeviceIdProvider getInstance() {
        // Locking on the class makes the null check and creation atomic, so concurrent first calls
        // share one instance.
        synchronized (DeviceIdProvider.class) {
            if (instance == null) {
                instance = new DeviceIdProvider();
            }
            return instance;
        }
    }

    public String getHashValue(String identifier, String salt) {
        return IdCodec.computeDigest(identifier, salt);
    }

    public String getEncodedValue(String identifier, String salt) {
        return IdCodec.computeCipher(identifier, salt);
    }

    /**
     * Returns the cached key/salt pair, reading and caching it when it is missing
     *
     * @param hashSalt first lookup argument
     * @param hashType second lookup argument
     * @return key/salt pair, or a pair of empty strings when the lookup check fails
     */
    public Pair<String, String> getDeviceIdPair(String hashSalt, String hashType) {
        String id = "";
        // When the lookup check fails, nothing is read or cached, and both halves of the returned
        // pair are the same empty string.
        if (!ConfigAccess.isVisible(hashSalt, hashType)) {
            return new Pair(id, id);
        }

        String keyValue = ConfigRegistry.getInstance().getStore().getKeyValue();
        String saltValue = ConfigRegistry.getInstance().getStore().getSaltValue();

        // A cached pair is reused only when both key and salt are non-empty. If either is empty,
        // the pair is read again and both stored entries are overwritten.
        if (!TextUtils.isEmpty(keyValue) && !TextUtils.isEmpty(saltValue)) {
            return new Pair(keyValue, saltValue);
        }

        // Reads with whatever context initContext stored, which is null if it was never called.
        Pair<String, String> keySaltPair = DeviceIdReader.readKeySaltPair(context);
        ConfigRegistry.getInstance().getStore().setKeyValue(keySaltPair.first);
        ConfigRegistry.getInstance().getStore().setSaltValue(keySaltPair.second);
        return keySaltPair;
    }

    /**
     * Resolves the device identifier and its type
     *
     * @param hashSalt first lookup argument
     * @param hashType second lookup argument
     * @return OooO00o containing the device identifier and its type
     */
    public com.huawei.hianalytics.ab.cd.ab.OooO00o resolveIdentity(String hashSalt, String hashType) {
        return new DeviceIdSource(hashSalt, hashType).resolve(context);
    }

    /**
     * Returns the cached UUID, loading it from the "global_v2" store or generating a new one when missing
     *
     * @param enable Flag indicating whether UUID logic is enabled
     * @return UUID string or empty string if disabled
     */
    public String getUuid(boolean enable) {
        if (!enable) {
            return "";
        }
        // A non-empty package name from AppEnvironment is returned as is, and the global_v2 store
        // is neither read nor written.
        String uuid = AppEnvironment.getPackageName();
        if (TextUtils.isEmpty(uuid)) {
            uuid = SharedPrefsUtils.getString(context, "global_v2", "uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                // Example: 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character
                // 123e4567e89b12d3a456426614174000. It is persisted so later calls reuse it.
                uuid = UUID.randomUUID().toString().replace("-", "");
                SharedPrefsUtils.putString(context, "global_v2", "uuid", uuid);
            }
            // Runs after loading or generating, so the channel always equals the value returned.
            AppEnvironment.setChannel(uuid);
        }
        return uuid;
    }

    public String loadPreference(String preferenceSource, String preferenceKey) {
        return com.huawei.hianalytics.ab.bc.bc.OooO00o.OooO00o(context, preferenceSource, preferenceKey);
    }

    public String loadSecurePreference(String preferenceSource, String preferenceKey) {
        return com.huawei.hianalytics.ab.bc.bc.OooO00o.OooO0O0(context, preferenceSource, preferenceKey);
    }

    /**
     * Initializes the Android Context for device identification
     *
     * @param context Android Context instance
     */
    public void initContext(Context context) {
        // Only the first non-null context is kept, and later calls never replace it.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Device ID generation class based on IdResolver
     */
    private static class DeviceIdSource extends IdResolver {

        String salt;

        String algorithm;

        public DeviceIdSource(String saltParam, String algoParam) {
            this.salt = saltParam;
            this.algorithm = algoParam;
        }

        @Override
        public String getImei() {
            return ConfigAccess.getValue(this.salt, this.algorithm);
        }

        @Override
        public String getUdid() {
            return ConfigAccess.getName(this.salt, this.algorithm);
        }

        @Override
        public String getSn() {
            return ConfigAccess.getLabel(this.salt, this.algorithm);
        }

        @Override
        public String hash(String input) {
            return bc.OooO00o().OooO0OO(input);
        }

        @Override
        public int getFlags() {
            // These bits are what IdResolver tests. Bit 1 with bit 4 selects a hashed serial, bit
            // 2 allows the IMEI, and bit 1 alone allows the serial.
            int flags = 0;

            if (ConfigAccess.isDefault(this.salt, this.algorithm)) {
                flags |= 0x04;
            }

            if (ConfigAccess.isActive(this.salt, this.algorithm)) {
                flags |= 0x02;
            }

            if (ConfigAccess.isHidden(this.salt, this.algorithm)) {
                flags |= 0x01;
            }

            return flags;
        }
    }
}
