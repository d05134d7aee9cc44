/*
 * Collects detector settings through chained setters that each return this builder; build hands
 * the builder to DetectorOptions2. Any field never set stays null.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class ConfigBuilder {
    private Boolean enabled;
    private FaceOptions sampling;
    private ModelType precision;

    private Integer minWidth;
    private Integer minHeight;

    /**
     * Unboxes num, so null throws NullPointerException; a negative value is masked rather than
     * negated, so -5 becomes 2147483643.
     */
    public final ConfigBuilder setMinWidth(Integer num) {
        // clears the sign bit
        this.minWidth = num.intValue() & 0x7fffffff;
        return this;
    }

    /**
     * Uses the same masking as setMinWidth, so Integer.MIN_VALUE becomes 0.
     */
    public final ConfigBuilder setMinHeight(Integer num) {
        // clears the sign bit
        this.minHeight = num.intValue() & 0x7fffffff;
        return this;
    }

    /**
     * Static getters expose the private fields inside the package; each returns null for a field
     * never set.
     */
    static Boolean getEnabled(ConfigBuilder configBuilder) {
        return configBuilder.enabled;
    }

    static FaceOptions getSampling(ConfigBuilder configBuilder) {
        return configBuilder.sampling;
    }

    static ModelType getPrecision(ConfigBuilder configBuilder) {
        return configBuilder.precision;
    }

    static Integer getMinWidth(ConfigBuilder configBuilder) {
        return configBuilder.minWidth;
    }

    static Integer getMinHeight(ConfigBuilder configBuilder) {
        return configBuilder.minHeight;
    }

    public final ConfigBuilder setSampling(FaceOptions faceOptions) {
        this.sampling = faceOptions;
        return this;
    }

    public final ConfigBuilder setPrecision(ModelType modelType) {
        this.precision = modelType;
        return this;
    }

    public final ConfigBuilder setEnabled(Boolean bool) {
        this.enabled = bool;
        return this;
    }

    public final DetectorOptions2 build() {
        return new DetectorOptions2(this, null);
    }
}
