// Stand-in for the VECore video SDK (com.vecore, closed, not served): a picture filter: a built-in one
// by id or a lookup (LUT) picture by path, its strength (default value) and the colour adjustments.
// The values are kept for the engine; the picture editor's export applies the lookup (VirtualImage).
package com.vecore.models;

public class VisualFilterConfig {
    private final int id;
    private final String lookupPath;
    private float defaultValue = Float.NaN;
    private float brightness = Float.NaN;
    private float contrast = Float.NaN;
    private float saturation = Float.NaN;
    private float sharpen = Float.NaN;
    private float temperature = Float.NaN;
    private float tint = Float.NaN;
    private float highlights = Float.NaN;
    private float shadows = Float.NaN;
    private float graininess = Float.NaN;
    private float lightSensation = Float.NaN;
    private float fade = Float.NaN;

    public VisualFilterConfig(int id) {
        this.id = id;
        this.lookupPath = null;
    }

    public VisualFilterConfig(String lookupPath) {
        this.id = 0;
        this.lookupPath = lookupPath;
    }

    public VisualFilterConfig copy() {
        VisualFilterConfig copy = lookupPath != null ? new VisualFilterConfig(lookupPath) : new VisualFilterConfig(id);
        copy.defaultValue = defaultValue;
        copy.brightness = brightness;
        copy.contrast = contrast;
        copy.saturation = saturation;
        copy.sharpen = sharpen;
        copy.temperature = temperature;
        copy.tint = tint;
        copy.highlights = highlights;
        copy.shadows = shadows;
        copy.graininess = graininess;
        copy.lightSensation = lightSensation;
        copy.fade = fade;
        return copy;
    }

    /** The lookup picture's path; null for a built-in filter. */
    public String getLookupPath() {
        return lookupPath;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(float value) {
        defaultValue = value;
    }

    /** Clears the colour adjustments (not the strength). */
    public void resetParams() {
        brightness = Float.NaN;
        contrast = Float.NaN;
        saturation = Float.NaN;
        sharpen = Float.NaN;
        temperature = Float.NaN;
        tint = Float.NaN;
        highlights = Float.NaN;
        shadows = Float.NaN;
        graininess = Float.NaN;
        lightSensation = Float.NaN;
        fade = Float.NaN;
    }

    public float getSharpen() {
        return sharpen;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setGraininess(float graininess) {
        this.graininess = graininess;
    }

    public void setLightSensation(float lightSensation) {
        this.lightSensation = lightSensation;
    }

    public void setFade(float fade) {
        this.fade = fade;
    }

    /** Skin smoothing, whitening and ruddiness. */
    public static class SkinBeauty extends VisualFilterConfig {
        private final float beautify;
        private float whitening;
        private float ruddy;

        public SkinBeauty(float beautify) {
            super(0);
            this.beautify = beautify;
        }

        public void setWhitening(float whitening) {
            this.whitening = whitening;
        }

        public void setRuddy(float ruddy) {
            this.ruddy = ruddy;
        }
    }

    /** Face shape adjustments of one face. */
    public static class FaceAdjustment extends VisualFilterConfig {
        public FaceAdjustment() {
            super(0);
        }
    }

    /** Further face adjustments of one face. */
    public static class FaceAdjustmentExtra extends VisualFilterConfig {
        public FaceAdjustmentExtra() {
            super(0);
        }
    }
}
