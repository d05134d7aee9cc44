/*
 * Keeps the current UI and export configurations in memory and in the app's shared preferences,
 * each stored as a string under its own key. Both fields are loaded from preferences when an
 * instance is created. When nothing usable is stored, each falls back to a builder default.
 * saveConfigurations writes to preferences first and then replaces the in-memory copies.
 */
package com.solnero.imagefilterui.api;

import android.content.SharedPreferences;
import android.os.Parcelable;

import com.solnero.imagefilterui.prefs.AppPrefs;
import com.solnero.imagefilterui.api.manager.ExportConfiguration;
import com.solnero.imagefilterui.api.manager.UIConfiguration;
import com.vecore.base.lib.utils.ParcelableUtils;

public final class ConfigurationStore {
    /**
     * These initialisers run at construction, so a new instance reflects whatever was last
     * committed under these two keys.
     */
    private UIConfiguration uiConfiguration = loadParcelable(AppPrefs.getPreferences(), "ui_configuration_key", new UIConfiguration.Builder().build(), UIConfiguration.CREATOR);
    private ExportConfiguration exportConfiguration = loadParcelable(AppPrefs.getPreferences(), "export_configuration_key", new ExportConfiguration.Builder().build(), ExportConfiguration.CREATOR);

    ConfigurationStore() {
    }

    /**
     * Returns defaultValue when prefs or creator is null, or when ParcelableUtils yields no object
     * from the stored string (the empty string is used if the key is absent).
     */
    private static <T extends Parcelable> T loadParcelable(SharedPreferences pref, String key, T defaultValue, Parcelable.Creator<T> creator) {
        if (pref != null && creator != null) {
            String value = pref.getString(key, "");
            T result = ParcelableUtils.toParcelObj(value, creator);
            return result == null ? defaultValue : result;
        } else {
            return defaultValue;
        }
    }

    /**
     * A null value deletes the key and returns false, while a non-null value is written and
     * returns true. commit() writes synchronously before returning.
     */
    private static <T extends Parcelable> boolean saveParcelable(SharedPreferences pref, String key, T value) {
        if (pref == null) {
            return false;
        } else if (value == null) {
            pref.edit().remove(key).commit();
            return false;
        } else {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, ParcelableUtils.toParcelStr(value));
            editor.commit();
            return true;
        }
    }

    public ExportConfiguration getExportConfiguration() {
        return this.exportConfiguration;
    }

    public UIConfiguration getUIConfiguration() {
        return this.uiConfiguration;
    }

    public void saveConfigurations(UIConfiguration uiConfiguration, ExportConfiguration exportConfiguration) {
        saveParcelable(AppPrefs.getPreferences(), "ui_configuration_key", uiConfiguration);
        saveParcelable(AppPrefs.getPreferences(), "export_configuration_key", exportConfiguration);
        // A null argument clears its stored key above but leaves the in-memory value as it was, so
        // the getters keep returning the old object.
        if (uiConfiguration != null) {
            this.uiConfiguration = uiConfiguration;
        }

        if (exportConfiguration != null) {
            this.exportConfiguration = exportConfiguration;
        }

    }
}
