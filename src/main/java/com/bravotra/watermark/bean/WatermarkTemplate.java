/*
 * Models a watermark template read from JSON: its name, image URLs, size and a list of editable
 * text areas, each with a position, default text, length limit, default color and an optional
 * font. The JSON constructor builds the TextInfo list, while editId and filePath stay unset until
 * their setters run. The template and its text areas can travel through a Parcel, where each
 * writer and reader pair must keep the same field order.
 */
package com.bravotra.watermark.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravotra.watermark.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatermarkTemplate implements Parcelable {

    private String name;
    private String thumbnailUrl;
    private String srcUrl;
    private int width;
    private int height;
    private ArrayList<TextInfo> textInfo;

    /**
     * Marks a template that has no edit id yet; editId starts at this value and changes only
     * through setEditId.
     */
    public static final int EDIT_ID_UNDEFINE = -1;
    private int editId = EDIT_ID_UNDEFINE;
    private String filePath = "";

    /**
     * Uses opt lookups, so a missing key gives an empty string or 0 instead of an exception.
     */
    public WatermarkTemplate(JSONObject object) {
        this.name = object.optString("name");
        this.thumbnailUrl = object.optString("thumbnailUrl");
        this.srcUrl = object.optString("srcUrl");
        this.width = object.optInt("width");
        this.height = object.optInt("height");
        // textInfo is always created here, so it is never null after this constructor; a missing
        // or empty array just leaves it empty.
        this.textInfo = new ArrayList<>();
        JSONArray array = object.optJSONArray("textInfo");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                textInfo.add(new TextInfo(array.optJSONObject(i)));
            }
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getEditId() {
        return editId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public ArrayList<TextInfo> getTextInfo() {
        return textInfo;
    }

    public int getWidth() {
        return width;
    }

    public void setEditId(int editId) {
        this.editId = editId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is editId, name, thumbnailUrl, srcUrl, filePath, width, height, then the
        // text areas; the Parcel constructor reads them in the same order.
        dest.writeInt(this.editId);
        dest.writeString(this.name);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.srcUrl);
        dest.writeString(this.filePath);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // writeTypedList pairs with createTypedArrayList(TextInfo.CREATOR) below, which rebuilds
        // each TextInfo through its own Parcel constructor.
        dest.writeTypedList(this.textInfo);
    }

    protected WatermarkTemplate(Parcel in) {
        this.editId = in.readInt();
        this.name = in.readString();
        this.thumbnailUrl = in.readString();
        this.srcUrl = in.readString();
        this.filePath = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.textInfo = in.createTypedArrayList(TextInfo.CREATOR);
    }

    public static final Creator<WatermarkTemplate> CREATOR = new Creator<WatermarkTemplate>() {
        @Override
        public WatermarkTemplate createFromParcel(Parcel source) {
            return new WatermarkTemplate(source);
        }

        @Override
        public WatermarkTemplate[] newArray(int size) {
            return new WatermarkTemplate[size];
        }
    };

    /**
     * One editable text area of a template. From JSON it gets its coordinates, textSize, default
     * text, maxLength and a default color; text and ttfInfo stay null until set.
     */
    public static class TextInfo implements Parcelable {

        private int x;
        private int y;
        private int x2;
        private int y2;
        private int textSize;

        private String defaultText;
        private String text;

        private int maxLength;

        private TextColor defaultColor;
        private TtfInfo ttfInfo;

        public TextInfo(JSONObject object) {
            this.x = object.optInt("x");
            this.y = object.optInt("y");
            this.x2 = object.optInt("x2");
            this.y2 = object.optInt("y2");
            this.textSize = object.optInt("textSize");
            this.defaultText = object.optString("defaultText");
            this.maxLength = object.optInt("maxLength");

            // The color string is matched exactly, case included, against five known values, each
            // paired with its own drawable. Any other value, including the empty string from a
            // missing key, falls through the default label into the white case. For example,
            // "#71CCFF" maps to select_bg_text_color17, while "#71ccff" or "#123456" becomes
            // white.
            String hex_color = object.optString("defaultColor");
            switch (hex_color) {
                case "#EF0668":
                    defaultColor = new TextColor(R.drawable.select_bg_text_color26, "#EF0668");
                    break;
                case "#71CCFF":
                    defaultColor = new TextColor(R.drawable.select_bg_text_color17, "#71CCFF");
                    break;
                case "#A278FF":
                    defaultColor = new TextColor(R.drawable.select_bg_text_color23, "#A278FF");
                    break;
                case "#FF1800":
                    defaultColor = new TextColor(R.drawable.select_bg_text_color6, "#FF1800");
                    break;
                default:
                case "#FFFFFF":
                    defaultColor = new TextColor(R.drawable.select_bg_text_color2, "#FFFFFF");
                    break;
            }
        }

        public void setDefaultColor(TextColor defaultColor) {
            this.defaultColor = defaultColor;
        }

        public TextColor getDefaultColor() {
            return defaultColor;
        }

        public String getDefaultText() {
            return defaultText;
        }

        public String getText() {
            return text;
        }

        public TtfInfo getTtfInfo() {
            return ttfInfo;
        }

        public int getX2() {
            return x2;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getY2() {
            return y2;
        }

        public void setDefaultText(String defaultText) {
            this.defaultText = defaultText;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTtfInfo(TtfInfo ttfInfo) {
            this.ttfInfo = ttfInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is x, y, x2, y2, textSize, both texts, the two nested parcelables, then
            // maxLength; the Parcel constructor must mirror it.
            dest.writeInt(this.x);
            dest.writeInt(this.y);
            dest.writeInt(this.x2);
            dest.writeInt(this.y2);
            dest.writeInt(this.textSize);
            dest.writeString(this.defaultText);
            dest.writeString(this.text);
            // A null defaultColor or ttfInfo is written as a null marker and read back as null.
            dest.writeParcelable(this.defaultColor, flags);
            dest.writeParcelable(this.ttfInfo, flags);
            dest.writeInt(this.maxLength);
        }

        protected TextInfo(Parcel in) {
            this.x = in.readInt();
            this.y = in.readInt();
            this.x2 = in.readInt();
            this.y2 = in.readInt();
            this.textSize = in.readInt();
            this.defaultText = in.readString();
            this.text = in.readString();
            // Class loaders from the bean classes are passed so the nested TextColor and TtfInfo
            // creators can be found when reading.
            this.defaultColor = in.readParcelable(TextColor.class.getClassLoader());
            this.ttfInfo = in.readParcelable(TtfInfo.class.getClassLoader());
            this.maxLength = in.readInt();
        }

        public static final Creator<TextInfo> CREATOR = new Creator<TextInfo>() {
            @Override
            public TextInfo createFromParcel(Parcel source) {
                return new TextInfo(source);
            }

            @Override
            public TextInfo[] newArray(int size) {
                return new TextInfo[size];
            }
        };
    }
}
