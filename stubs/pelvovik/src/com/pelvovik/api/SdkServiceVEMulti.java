// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.api;

import com.pelvovik.manager.CameraConfigurationVEMulti;
import com.pelvovik.manager.ExportConfigurationVEMulti;
import com.pelvovik.manager.UIConfigurationVEMulti;

/**
 * Keeps the UI and export settings; initConfiguration swaps in non-null ones, dropping camera.
 */
public class SdkServiceVEMulti {
    private UIConfigurationVEMulti uiConfig = new UIConfigurationVEMulti.Builder().get();
    private ExportConfigurationVEMulti exportConfig = new ExportConfigurationVEMulti.Builder().get();

    public void initConfiguration(ExportConfigurationVEMulti export, UIConfigurationVEMulti ui, CameraConfigurationVEMulti camera) {
        if (ui != null) uiConfig = ui;
        if (export != null) exportConfig = export;
    }

    public ExportConfigurationVEMulti getExportConfig() {
        return exportConfig;
    }

    public UIConfigurationVEMulti getUIConfig() {
        return uiConfig;
    }
}
