/*
 * The camera settings are public final fields that callers read directly. The Builder collects
 * twenty values through chained setters, and build() hands the Builder to the private constructor,
 * which copies each value across. Values never set keep Java defaults of false, 0 or null. The
 * fields with initialisers are fixed, so every instance has the same values for them.
 */
package com.bravotra.vecamerateleprompter.api;

/**
 * How RecorderActivity sets up the camera screen, made with its Builder.
 */
public class CameraConfiguration {
    /**
     * Each hide flag is false unless its matching setter is called.
     */
    public final boolean hideMV;
    public final boolean hideRec;
    public final boolean hidePhoto;
    /**
     * Stored exactly as passed to setVideoMaxTime; it stays 0 when never set.
     */
    public final int videoMaxTime;
    public final int videoMinTime;
    /**
     * These pass through from setCameraMVMaxTime and setCameraMVMinTime in the same way as the
     * video times.
     */
    public final int cameraMVMaxTime;
    public final int cameraMVMinTime;
    /**
     * Each flag from here to enableFrontMirror is false unless its setter is called.
     */
    public final boolean enableWatermark;
    public final boolean enableFaceU;
    public final boolean enableAlbum;
    public final boolean audioMute;
    public final boolean enableBeauty;
    public final boolean enableMultiMerge;
    public final boolean enableFrontMirror;
    /**
     * A raw int passed through unchanged from setCameraUIType; it is 0 when unset.
     */
    public final int cameraUIType;
    public final boolean useMultiShoot;
    /**
     * A raw int from setOrientation, stored without any mapping.
     */
    public final int orientation;
    public final boolean isSaveToAlbum;
    /**
     * Filled by setDefaultRearCamera, whose name is spelled differently from this field.
     */
    public final boolean dafaultRearCamera;
    /**
     * Filled by setFilterUrl; it stays null when unset.
     */
    public final String fitlerUrl;
    /** Play the bundled track (huiyi.mp3) while recording. */
    public final boolean enablePlayMusic = false;
    /** Keep every clip in the album as well when clips are not merged. */
    public final boolean enableMultiRecordSaveToAlbum = false;
    /** Seconds of OSD before and after the recording (0 = none). */
    public final float cameraOsdHeader = 0;
    /**
     * Like the other initialised finals here, this is the same for every instance, and the Builder
     * has no setter for it.
     */
    public final float cameraOsdEnd = 0;
    /** Key frame interval of the recorded video, in seconds. */
    public final int recordVideoKeyFrameTime = 1;
    /** FaceUnity's authentication bundle; none is shipped. */
    public final byte[] pack = null;
    /**
     * The only private field; it is fixed at 24 and read through getRecordVideoFrameRate.
     */
    private final int recordVideoFrameRate = 24;

    /**
     * Because the constructor is private, build() is the only way to create an instance. Each
     * value is copied here, so setter calls made on the Builder afterwards do not reach an
     * instance that was already built.
     */
    private CameraConfiguration(Builder builder) {
        hideMV = builder.hideMV;
        hideRec = builder.hideRec;
        hidePhoto = builder.hidePhoto;
        videoMaxTime = builder.videoMaxTime;
        videoMinTime = builder.videoMinTime;
        cameraMVMaxTime = builder.cameraMVMaxTime;
        cameraMVMinTime = builder.cameraMVMinTime;
        enableWatermark = builder.enableWatermark;
        enableFaceU = builder.enableFaceU;
        enableAlbum = builder.enableAlbum;
        audioMute = builder.audioMute;
        enableBeauty = builder.enableBeauty;
        enableMultiMerge = builder.enableMultiMerge;
        enableFrontMirror = builder.enableFrontMirror;
        cameraUIType = builder.cameraUIType;
        useMultiShoot = builder.useMultiShoot;
        orientation = builder.orientation;
        isSaveToAlbum = builder.isSaveToAlbum;
        dafaultRearCamera = builder.dafaultRearCamera;
        fitlerUrl = builder.fitlerUrl;
    }

    /**
     * Always returns 24.
     */
    public int getRecordVideoFrameRate() {
        return recordVideoFrameRate;
    }

    /**
     * Each build() call takes a fresh snapshot, so one Builder can make several configurations
     * that differ only in what was set between the calls.
     */
    public static class Builder {
        private boolean hideMV;
        private boolean hideRec;
        private boolean hidePhoto;
        private int videoMaxTime;
        private int videoMinTime;
        private int cameraMVMaxTime;
        private int cameraMVMinTime;
        private boolean enableWatermark;
        private boolean enableFaceU;
        private boolean enableAlbum;
        private boolean audioMute;
        private boolean enableBeauty;
        private boolean enableMultiMerge;
        private boolean enableFrontMirror;
        private int cameraUIType;
        private boolean useMultiShoot;
        private int orientation;
        private boolean isSaveToAlbum;
        private boolean dafaultRearCamera;
        private String fitlerUrl;

        /**
         * Every setter has this shape: it stores its argument and returns this for chaining. Calls
         * may come in any order, and a later call overwrites an earlier one.
         */
        public Builder setHideMV(boolean hideMV) {
            this.hideMV = hideMV;
            return this;
        }

        public Builder setHideRec(boolean hideRec) {
            this.hideRec = hideRec;
            return this;
        }

        public Builder setHidePhoto(boolean hidePhoto) {
            this.hidePhoto = hidePhoto;
            return this;
        }

        public Builder setVideoMaxTime(int videoMaxTime) {
            this.videoMaxTime = videoMaxTime;
            return this;
        }

        public Builder setVideoMinTime(int videoMinTime) {
            this.videoMinTime = videoMinTime;
            return this;
        }

        public Builder setCameraMVMaxTime(int cameraMVMaxTime) {
            this.cameraMVMaxTime = cameraMVMaxTime;
            return this;
        }

        public Builder setCameraMVMinTime(int cameraMVMinTime) {
            this.cameraMVMinTime = cameraMVMinTime;
            return this;
        }

        public Builder setEnableWatermark(boolean enableWatermark) {
            this.enableWatermark = enableWatermark;
            return this;
        }

        public Builder setEnableFaceU(boolean enableFaceU) {
            this.enableFaceU = enableFaceU;
            return this;
        }

        public Builder setEnableAlbum(boolean enableAlbum) {
            this.enableAlbum = enableAlbum;
            return this;
        }

        public Builder setAudioMute(boolean audioMute) {
            this.audioMute = audioMute;
            return this;
        }

        public Builder setEnableBeauty(boolean enableBeauty) {
            this.enableBeauty = enableBeauty;
            return this;
        }

        public Builder setEnableMultiMerge(boolean enableMultiMerge) {
            this.enableMultiMerge = enableMultiMerge;
            return this;
        }

        public Builder setEnableFrontMirror(boolean enableFrontMirror) {
            this.enableFrontMirror = enableFrontMirror;
            return this;
        }

        public Builder setCameraUIType(int cameraUIType) {
            this.cameraUIType = cameraUIType;
            return this;
        }

        public Builder setUseMultiShoot(boolean useMultiShoot) {
            this.useMultiShoot = useMultiShoot;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Writes isSaveToAlbum; the setter's name drops the "is" prefix.
         */
        public Builder setSaveToAlbum(boolean isSaveToAlbum) {
            this.isSaveToAlbum = isSaveToAlbum;
            return this;
        }

        /**
         * Writes dafaultRearCamera, whose spelling differs from this setter's name.
         */
        public Builder setDefaultRearCamera(boolean dafaultRearCamera) {
            this.dafaultRearCamera = dafaultRearCamera;
            return this;
        }

        /**
         * Writes fitlerUrl; a null argument is stored as given.
         */
        public Builder setFilterUrl(String fitlerUrl) {
            this.fitlerUrl = fitlerUrl;
            return this;
        }

        /**
         * May be called before any setter, which gives an instance with every default.
         */
        public CameraConfiguration build() {
            return new CameraConfiguration(this);
        }
    }
}
