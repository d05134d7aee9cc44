package com.solnero.imagefilterui.api;

import com.solnero.imagefilterui.api.manager.ExportConfiguration;
import com.solnero.imagefilterui.api.manager.UIConfiguration;

/**
 * Entry of the filter editor: keeps the UI and export configurations the host hands in.
 */
public class SdkEntry {
    private static SdkEntry instance = null;

    public static SdkEntry getInstance() {
        if (instance == null) {
            instance = new SdkEntry();
        }
        return instance;
    }

    public void initImageSdk(UIConfiguration uiConfiguration, ExportConfiguration exportConfiguration) {
        ConfigurationHolder.get().saveConfigurations(uiConfiguration, exportConfiguration);
    }

    public UIConfiguration getFilterUiConfig() {
        return ConfigurationHolder.get().getUIConfiguration();
    }

    public ExportConfiguration getFilterExportConfig() {
        return ConfigurationHolder.get().getExportConfiguration();
    }
}
