/*
 * Value holder of twelve float adjustment strengths and a vignette id, read only through getters;
 * a new instance has every strength at 0.
 */
package com.solnero.imagefilterui.bean.model;

/**
 * Picture adjustments (brightness, contrast, ...). Vignette id -1 means no vignette.
 */
public class IMediaParamImp {
    private float brightness, contrast, saturation, sharpen, temperature, tintValue,
            highlightsValue, shadowsValue, graininess, lightSensation, fade, vignette;
    /**
     * Defaults to -1, so a fresh instance carries no vignette while its vignette strength is 0.
     */
    private int vignetteId = -1;

    public float getBrightness() { return brightness; }
    public float getContrast() { return contrast; }
    public float getSaturation() { return saturation; }
    public float getSharpen() { return sharpen; }
    public float getTemperature() { return temperature; }
    public float getTintValue() { return tintValue; }
    public float getHighlightsValue() { return highlightsValue; }
    public float getShadowsValue() { return shadowsValue; }
    public float getGraininess() { return graininess; }
    public float getLightSensation() { return lightSensation; }
    public float getFade() { return fade; }
    public float getVignette() { return vignette; }
    public int getVignetteId() { return vignetteId; }
}
