/*
 * Describes a template for display: its files, cover media, project size, how many pictures,
 * videos and texts it needs, and its local path. It is Parcelable, so the Parcel constructor and
 * writeToParcel must read and write the same fields in the same order. getInfo turns the need
 * counts into a short summary, and isExists checks the local path on disk.
 */
package com.solnero.imagefilterui.bean.template;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateShowInfo implements Parcelable {
    private long createTime;

    private String id;
    private String name;
    private String description; // 模板信息
    private String file; // 模板文件
    private String cover; // 封面图
    private String video; // 封面视频
    private String localPath; // 本地文件路径

    private float width; // 项目宽度
    private float height; // 项目高度

    private int textNeed;
    private int pictureNeed;
    private int videoNeed;

    private boolean isLocal; // 是否为本地模板

    private float duration;

    public TemplateShowInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or reordering a field on only one
     * side shifts every later value and corrupts the result.
     */
    protected TemplateShowInfo(Parcel in) {
        createTime = in.readLong();
        id = in.readString();
        name = in.readString();
        description = in.readString();
        file = in.readString();
        cover = in.readString();
        video = in.readString();
        localPath = in.readString();
        width = in.readFloat();
        height = in.readFloat();
        textNeed = in.readInt();
        pictureNeed = in.readInt();
        videoNeed = in.readInt();
        // The boolean travels as a single byte, written as 1 or 0. On reading, any non-zero byte
        // counts as true.
        isLocal = in.readByte() != 0;
        duration = in.readFloat();
    }

    public static final Creator<TemplateShowInfo> CREATOR = new Creator<TemplateShowInfo>() {
        @Override
        public TemplateShowInfo createFromParcel(Parcel in) {
            return new TemplateShowInfo(in);
        }

        @Override
        public TemplateShowInfo[] newArray(int size) {
            return new TemplateShowInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(file);
        dest.writeString(cover);
        dest.writeString(video);
        dest.writeString(localPath);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeInt(textNeed);
        dest.writeInt(pictureNeed);
        dest.writeInt(videoNeed);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeFloat(duration);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** What the template asks for, e.g. "2张图片，1段视频"; empty when nothing. */
    public String getInfo() {
        StringBuilder info = new StringBuilder();
        // The two arrays are parallel, so index i pairs a count with its unit. Their order fixes
        // the output order: pictures, then videos, then texts.
        int[] counts = {pictureNeed, videoNeed, textNeed};
        String[] names = {"张图片", "段视频", "段文字"};
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                // A separator goes before every part except the first, and zero counts are
                // skipped. For example, pictureNeed 2, videoNeed 0 and textNeed 1 give
                // "2张图片，1段文字".
                info.append(info.length() > 0 ? "，" : "").append(counts[i]).append(names[i]);
            }
        }
        return info.toString();
    }

    public String getFile() {
        return file;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /** Whether the template has been unpacked and its folder is still there. */
    public boolean isExists() {
        // A null path counts as missing, so the file system is only checked once a path has been
        // set.
        return localPath != null && new java.io.File(localPath).exists();
    }
}
