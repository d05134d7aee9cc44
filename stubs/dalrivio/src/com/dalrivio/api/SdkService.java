// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api;

import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;

/** Holds the configurations the app hands in; the album reads the UI one. */
public class SdkService {
    private ExportConfiguration exportConfig;
    private UIConfiguration uiConfig = new UIConfiguration.Builder().get();
    private CameraConfiguration cameraConfig;
    private TrimConfiguration trimConfig;

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        exportConfig = export;
        if (ui != null) uiConfig = ui;
    }

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui, CameraConfiguration camera) {
        initConfiguration(export, ui);
        cameraConfig = camera;
    }

    public void initConfiguration(CameraConfiguration camera) {
        cameraConfig = camera;
    }

    public void initTrimConfiguration(TrimConfiguration trim) {
        trimConfig = trim;
    }

    public UIConfiguration getUIConfig() {
        return uiConfig;
    }

    public ExportConfiguration getExportConfig() {
        return exportConfig;
    }
}
