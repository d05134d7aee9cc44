/*
 * Export settings for saved output: target folder and album flag, artist and relative path, image
 * and text watermark options with their placement, and the short side of the output size.
 * Instances come either from Builder, whose setters clamp or default values before build copies
 * them, or from a Parcel via CREATOR, which is the form ConfigurationStore persists. getMinSide
 * and getOutputSize turn the stored short side into a width and height for a given aspect ratio.
 */
package com.solnero.imagefilterui.api.manager;

import android.graphics.RectF;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.vecore.BaseVirtual;
import com.vecore.models.Watermark;

@Keep
public class ExportConfiguration implements Parcelable {
    /**
     * This is the upper bound for setMinSide. getMinSide and Builder.setMinSide use the same 2160
     * as a literal.
     */
    private static final int EXPORT_SIZE_max_MIN_SIDE = 2160;
    public static final Parcelable.Creator<ExportConfiguration> CREATOR = new Parcelable.Creator<ExportConfiguration>() {
        @Override
        public ExportConfiguration createFromParcel(Parcel source) {
            return new ExportConfiguration(source);
        }

        @Override
        public ExportConfiguration[] newArray(int size) {
            return new ExportConfiguration[size];
        }
    };
    public final String saveDir;
    public final boolean saveToAlbum;
    public final String artist;
    public final String relative_path;
    private String watermarkPath;
    public boolean enableTextWatermark = false;
    public String textWatermarkContent = null;
    public int textWatermarkSize;
    public int textWatermarkColor;
    public int textWatermarkShadowColor;
    public final RectF watermarkShowRectF;
    public final boolean isGravityMode;
    public final int xAdj;
    public final int yAdj;
    public final int mWatermarkGravity;
    /**
     * Short side in pixels. It stays 540 unless a builder, a parcel or setMinSide replaces it.
     */
    private int exportMinSide = 540;
    public RectF watermarkPortLayoutRectF;
    public RectF watermarkLandLayoutRectF;
    public int watermarkShowMode;
    public boolean useCustomExportGuide;

    public String getArtist() {
        // A null or empty artist falls back to "pe".
        return !TextUtils.isEmpty(artist) ? artist : "pe";
    }

    public int getMinSide() {
        // Caps the stored value at 2160, which matters for values read from a parcel because those
        // are not range-checked. For example, a stored 3000 yields 2160.
        return Math.min(2160, exportMinSide);
    }

    public void getOutputSize(float videoRatio, BaseVirtual.Size size) {
        // The ratio is width over height, and the short side goes to the smaller dimension. With a
        // short side of 540, a ratio of 16/9 gives 960 x 540 and 0.5 gives 540 x 1080. Exactly 1.0
        // takes the else branch and gives 540 x 540. The int cast truncates the results.
        if (videoRatio > 1.0F) {
            size.width = (int) ((float) this.getMinSide() * videoRatio);
            size.height = this.getMinSide();
        } else {
            size.width = this.getMinSide();
            size.height = (int) ((float) this.getMinSide() / videoRatio);
        }

    }

    public String getRelative_path() {
        // With no relative path set, falls back to the DCIM folder plus "/pe", e.g. "DCIM/pe".
        return !TextUtils.isEmpty(relative_path) ? relative_path : Environment.DIRECTORY_DCIM + "/pe";
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public void setMinSide(int minSide) {
        // Values outside 16..2160 are ignored, and the current short side is kept. The builder's
        // lower bound is 176, so 16..175 can only be set here.
        if (minSide >= 16 && minSide <= EXPORT_SIZE_max_MIN_SIDE) {
            exportMinSide = minSide;
        }
    }

    public void setWatermarkPath(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor reads the same
        // fields in the same order, so a field added here must be read at the same position there.
        dest.writeString(saveDir);
        dest.writeString(artist);
        dest.writeString(relative_path);
        dest.writeByte((byte) (saveToAlbum ? 1 : 0));
        dest.writeString(watermarkPath);
        dest.writeByte((byte) (enableTextWatermark ? 1 : 0));
        dest.writeString(textWatermarkContent);
        dest.writeInt(textWatermarkSize);
        dest.writeInt(textWatermarkColor);
        dest.writeInt(textWatermarkShadowColor);
        // The RectF values may be null; writeParcelable records the null, and readParcelable
        // returns null for it.
        dest.writeParcelable(watermarkShowRectF, flags);
        dest.writeByte((byte) (isGravityMode ? 1 : 0));
        dest.writeInt(xAdj);
        dest.writeInt(yAdj);
        dest.writeInt(mWatermarkGravity);
        dest.writeInt(exportMinSide);
        dest.writeInt(watermarkShowMode);
        dest.writeParcelable(watermarkPortLayoutRectF, flags);
        dest.writeParcelable(watermarkLandLayoutRectF, flags);
    }

    protected ExportConfiguration(Parcel in) {
        // Every default here except useCustomExportGuide is overwritten below.
        // useCustomExportGuide is not in the parcel, so an instance read back keeps the false set
        // here.
        enableTextWatermark = false;
        textWatermarkContent = null;
        exportMinSide = 540;
        watermarkShowMode = Watermark.MODE_DEFAULT;
        useCustomExportGuide = false;
        this.saveDir = in.readString();
        this.artist = in.readString();
        this.relative_path = in.readString();
        this.saveToAlbum = in.readByte() != 0;
        this.watermarkPath = in.readString();
        this.enableTextWatermark = in.readByte() != 0;
        this.textWatermarkContent = in.readString();
        this.textWatermarkSize = in.readInt();
        this.textWatermarkColor = in.readInt();
        this.textWatermarkShadowColor = in.readInt();
        this.watermarkShowRectF = (RectF) in.readParcelable(RectF.class.getClassLoader());
        this.isGravityMode = in.readByte() != 0;
        this.xAdj = in.readInt();
        this.yAdj = in.readInt();
        this.mWatermarkGravity = in.readInt();
        // This value is read without a range check; getMinSide caps it when it is used.
        this.exportMinSide = in.readInt();
        this.watermarkShowMode = in.readInt();
        this.watermarkPortLayoutRectF = (RectF) in.readParcelable(RectF.class.getClassLoader());
        this.watermarkLandLayoutRectF = (RectF) in.readParcelable(RectF.class.getClassLoader());
    }

    private ExportConfiguration(ExportConfiguration.Builder builder) {
        // The field defaults are reset before each value is copied from the builder, so the
        // builder's values always win.
        this.enableTextWatermark = false;
        this.textWatermarkContent = null;
        this.exportMinSide = 540;
        this.watermarkShowMode = Watermark.MODE_DEFAULT;
        this.useCustomExportGuide = false;
        this.saveDir = builder.saveDir;
        this.saveToAlbum = builder.saveToAlbum;
        this.artist = builder.artist;
        this.relative_path = builder.relativePath;
        this.exportMinSide = builder.minSide;
        this.watermarkPath = builder.watermarkPath;
        this.enableTextWatermark = builder.enableTextWatermark;
        this.textWatermarkContent = builder.textWatermarkContent;
        this.textWatermarkSize = builder.textWatermarkSize;
        this.textWatermarkColor = builder.textWatermarkColor;
        this.textWatermarkShadowColor = builder.textWatermarkShadowColor;
        this.watermarkShowRectF = builder.watermarkShowRectF;
        this.watermarkLandLayoutRectF = builder.watermarkLandLayoutRectF;
        this.watermarkPortLayoutRectF = builder.watermarkPortLayoutRectF;
        this.watermarkShowMode = builder.watermarkShowMode;
        this.isGravityMode = builder.isGravityMode;
        this.mWatermarkGravity = builder.watermarkGravity;
        this.xAdj = builder.xAdj;
        this.yAdj = builder.yAdj;
        this.useCustomExportGuide = builder.useCustomExportGuide;
    }

    public static class Builder {
        /**
         * Builder defaults are a 540 short side, saving to the album, gravity mode on with gravity
         * 51, and an empty text watermark of size 10.
         */
        private int minSide = 540;
        private String saveDir = null;
        private boolean saveToAlbum = true;
        private String artist;
        private String relativePath;
        private String watermarkPath = null;
        private boolean enableTextWatermark = false;
        private String textWatermarkContent = "";
        private int textWatermarkSize = 10;
        private int textWatermarkColor = 0;
        private int textWatermarkShadowColor = 0;
        private RectF watermarkShowRectF = null;
        private RectF watermarkPortLayoutRectF = null;
        private RectF watermarkLandLayoutRectF = null;
        private boolean isGravityMode = true;
        private int xAdj;
        private int yAdj = 0;
        private int watermarkGravity = 51;
        private int watermarkShowMode;
        private boolean useCustomExportGuide = false;

        public Builder() {
        }

        /*
         * 设置导出视频短边的大小。
         *
         * @param minSide 分辨率短边大小，限制在 176 到 2160 之间。
         *
         */
        public ExportConfiguration.Builder setMinSide(int minSide) {
            // Clamps into 176..2160: 100 becomes 176, 4000 becomes 2160, and 720 stays 720.
            this.minSide = Math.max(176, Math.min(minSide, 2160));
            return this;
        }

        public ExportConfiguration build() {
            return new ExportConfiguration(this);
        }

        public ExportConfiguration.Builder setSaveToAlbum(boolean saveToAlbum) {
            this.saveToAlbum = saveToAlbum;
            return this;
        }

        public ExportConfiguration.Builder setAdjustment(int xAdj, int yAdj) {
            this.xAdj = xAdj;
            this.yAdj = yAdj;
            return this;
        }

        public ExportConfiguration.Builder setSaveDir(String dir) {
            this.saveDir = dir;
            return this;
        }

        public ExportConfiguration.Builder setArtistAndPath(String artist, String relativePath) {
            this.artist = artist;
            this.relativePath = relativePath;
            return this;
        }

        /**
         * Setting a gravity also turns gravity mode on. No builder method turns it off.
         */
        public ExportConfiguration.Builder setWatermarkGravity(int gravity) {
            this.watermarkGravity = gravity;
            this.isGravityMode = true;
            return this;
        }

        public ExportConfiguration.Builder setWatermarkShowMode(int watermarkShowMode) {
            this.watermarkShowMode = watermarkShowMode;
            return this;
        }

        /**
         * Sets the image watermark path. The built instance's setWatermarkPath can still change it
         * later.
         */
        public ExportConfiguration.Builder setWatermarkPath2(String fileName) {
            this.watermarkPath = fileName;
            return this;
        }

        public ExportConfiguration.Builder setUseCustomExportGuide(boolean useCustomExportGuide) {
            this.useCustomExportGuide = useCustomExportGuide;
            return this;
        }
    }
}
