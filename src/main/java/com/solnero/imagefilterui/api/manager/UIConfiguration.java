/*
 * Holds two resource URLs plus a device id, a time difference and product text, all set through
 * Builder. Its Parcelable form, which ConfigurationStore persists, carries only the two URLs. An
 * instance read back from a parcel therefore has null deviceId and productInfo and a zero
 * mTimeDiff.
 */
package com.solnero.imagefilterui.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UIConfiguration implements Parcelable {
    public static final Parcelable.Creator<UIConfiguration> CREATOR = new Parcelable.Creator<UIConfiguration>() {
        @Override
        public UIConfiguration createFromParcel(Parcel source) {
            return new UIConfiguration(source);
        }

        @Override
        public UIConfiguration[] newArray(int size) {
            return new UIConfiguration[size];
        }
    };
    public String mResTypeUrl;
    public String mDataUrl;
    public String deviceId;
    public int mTimeDiff;
    public String productInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads mResTypeUrl and then
        // mDataUrl.
        dest.writeString(mResTypeUrl);
        dest.writeString(mDataUrl);
    }

    private UIConfiguration(UIConfiguration.Builder builder) {
        mResTypeUrl = builder.resTypeUrl;
        mDataUrl = builder.dataUrl;
        deviceId = builder.deviceId;
        mTimeDiff = builder.timeDiff;
        productInfo = builder.productInfo;

    }

    protected UIConfiguration(Parcel in) {
        mResTypeUrl = in.readString();
        mDataUrl = in.readString();
    }

    public static class Builder {
        private String resTypeUrl;
        private String dataUrl;
        private String deviceId;
        private int timeDiff;
        private String productInfo;


        public Builder() {
        }

        /**
         * Copies the current builder values. A Builder with no setters called yields null strings
         * and a zero mTimeDiff, and that is the default ConfigurationStore falls back to.
         */
        public UIConfiguration build() {
            return new UIConfiguration(this);
        }


        public UIConfiguration.Builder setDeviceInfo(String deviceId, int timeDiff, String productInfo) {
            this.deviceId = deviceId;
            this.timeDiff = timeDiff;
            this.productInfo = productInfo;
            return this;
        }

        public UIConfiguration.Builder setUrls(String resTypeUrl, String dataUrl) {
            this.resTypeUrl = resTypeUrl;
            this.dataUrl = dataUrl;
            return this;
        }
    }
}
