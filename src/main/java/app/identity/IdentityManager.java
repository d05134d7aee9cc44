/*
 * Supplies app-level identifiers from one shared instance whose context is fixed by the first init
 * call. getUuid reuses an app-supplied value, then a persisted one, and otherwise generates and
 * persists a new one. loadOrCreateTokens serves an id pair cached in the ConfigManager identity
 * record and refills it from DeviceIds when incomplete. resolveId wraps two paths in an
 * IdentityRequest and lets IdentityProvider.resolve choose the identifier. Call init before any
 * method that uses the context, because until then appContext is null.
 */
package app.identity;

import app.settings.core.config.model.ConfigManager;
import app.prefs.SharedPrefsUtils;
import app.settings.store.AppInfo;
import app.settings.store.SettingsReader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hianalytics.mn.no.mn.no;
import com.huawei.hianalytics.mn.op.mn.OooO00o;

import java.util.UUID;

public class IdentityManager {
    private static IdentityManager instance;

    private Context appContext;

    /**
     * getInstance
     *
     */
    public static IdentityManager getInstance() {
        // Creation and return both happen under the class lock, so concurrent first calls still
        // produce exactly one instance.
        synchronized (IdentityManager.class) {
            if (instance == null) {
                instance = new IdentityManager();
            }
            return instance;
        }
    }

    /**
     * init
     *
     * @param context
     */
    public void init(Context context) {
        // Only the first context is kept and later calls are ignored, so calling init again cannot
        // swap the context other methods rely on.
        if (appContext == null) {
            appContext = context;
        }
    }

    /**
     * 获取uuid
     */
    public String getUuid(boolean isChina) {
        // Outside China an empty string comes back and nothing is read or stored.
        if (!isChina) {
            return "";
        }
        String uuid = AppInfo.getAppName();
        if (TextUtils.isEmpty(uuid)) {
            // Falls back to the value persisted in the "global_v2" preferences, so one generated
            // id survives restarts.
            uuid = SharedPrefsUtils.getString(appContext, "global_v2", "uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                // Removing the four hyphens from the 36-character UUID text leaves 32 hex
                // characters, which are stored so later calls reuse them.
                uuid = UUID.randomUUID().toString().replace("-", "");
                SharedPrefsUtils.putString(appContext, "global_v2", "uuid", uuid);
            }
            AppInfo.removeKey(uuid);
        }

        return uuid;
    }

    /**
     * 读取String类型数据
     *
     * @param key 保存数据的键名
     * @param defaultValue 键值不存在或者错误时的默认值
     */

    public String readSetting(String key, String defaultValue) {
        return com.huawei.hianalytics.mn.no.no.OooO00o.OooO00o(appContext, key, defaultValue);
    }

    /**
     * 读取String类型数据
     *
     * @param key 保存数据的键名
     * @param defaultValue 键值不存在或者错误时的默认值
     */
    public String readLegacySetting(String key, String defaultValue) {
        return com.huawei.hianalytics.mn.no.no.OooO00o.OooO0O0(appContext, key, defaultValue);
    }

    public Pair<String, String> loadOrCreateTokens(String cfgFilePath, String cacheFilePath) {
        // Any path pair that SettingsReader.isDefault rejects yields a pair of empty strings.
        if (SettingsReader.isDefault(cfgFilePath, cacheFilePath)) {
            String primaryId = ConfigManager.getInstance().getIdentityRecord().getPrimaryId();
            String secondaryId = ConfigManager.getInstance().getIdentityRecord().getSecondaryId();
            // Both ids must be non-empty to reuse the cache; if either is empty, both are re-read
            // and overwritten together.
            if (!TextUtils.isEmpty(primaryId)
                && !TextUtils.isEmpty(secondaryId)) {
                return new Pair<>(primaryId, secondaryId);
            }
            Pair<String, String> ids = DeviceIds.readIdPair(appContext);
            ConfigManager.getInstance().getIdentityRecord().setPrimaryId(ids.first);
            ConfigManager.getInstance().getIdentityRecord().setSecondaryId(ids.second);
            return ids;
        }
        return new Pair<>("", "");
    }

    public String deriveValue(String value, String key) {
        return SecureStringBase.decryptValue(value, key);
    }

    public OooO00o resolveId(String configPath, String cacheDir) {
        IdentityRequest request = new IdentityRequest(configPath, cacheDir);
        return request.resolve(appContext);
    }

    public String deriveSecondary(String secureTokenPath, String tokenConfigPath) {
        return SecureStringBase.encryptValue(secureTokenPath, tokenConfigPath);
    }

    /**
     * Feeds IdentityProvider by looking up each raw value and flag in SettingsReader under the
     * configPath and cacheDir given to resolveId.
     */
    static class IdentityRequest extends IdentityProvider {
        String key;
        String label;

        public IdentityRequest(String aKey, String aLabel) {
            this.key = aKey;
            this.label = aLabel;
        }

        @Override
        public String getUdid() {
            return SettingsReader.getDescription(key, label);
        }

        @Override
        public String hash(String input) {
            return no.OooO00o().OooO0OO(input);
        }

        @Override
        public String getImei() {
            return SettingsReader.getName(key, label);
        }

        @Override
        public String getSerial() {
            return SettingsReader.getLabel(key, label);
        }

        @Override
        public int getFlags() {
            // Flag bits: required sets 4, enabled sets 2, visible sets 1; for example required and
            // visible but not enabled gives 4 | 1 = 5, which IdentityProvider reads as bit 1 for
            // serial, bit 2 for IMEI, and bit 4 for hashing the serial.
            boolean required = SettingsReader.isRequired(key, label);
            boolean enabled = SettingsReader.isEnabled(key, label);
            boolean visible = SettingsReader.isVisible(key, label);
            return (0
                | (required ? 4 : 0)
                | (enabled ? 2 : 0)
                | (visible ? 1 : 0) );
        }
    }

}
