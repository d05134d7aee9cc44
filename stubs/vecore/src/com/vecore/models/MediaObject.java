// Stand-in for the VECore video SDK (com.vecore, closed, not served): one picture or video clip of a
// scene. What it is, its size and duration are read from the file; the rest are the settings the
// editor gives it (trim, place on screen, angle, flip, mask), kept for the engine, which here
// renders nothing but a snapshot's picture overlays (VirtualVideo.getSnapshot: place and alpha).
package com.vecore.models;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.vecore.exception.InvalidArgumentException;
import com.vecore.utils.internal.MediaProbe;

public class MediaObject implements Parcelable {
    /** How long a picture lasts in a scene until it is told otherwise, in seconds. */
    private static final float IMAGE_DURATION = 3f;

    private String mediaPath;
    private MediaType mediaType;
    private String mime;
    private int width;
    private int height;
    private float intrinsicDuration;
    private float trimStart;
    private float trimEnd;
    private float timelineFrom;
    private float timelineTo;
    private RectF showRectF;
    private RectF clipRectF;
    private int showAngle;
    private FlipType flipType = FlipType.FLIP_TYPE_NONE;
    private float alpha = 1f;
    private boolean blendEnabled;
    private boolean clearImageDefaultAnimation;
    private PointF lt;
    private PointF rt;
    private PointF lb;
    private PointF rb;
    private MaskObject maskObject;
    private Object tag;

    public MediaObject(String mediaPath) throws InvalidArgumentException {
        this(null, mediaPath);
    }

    public MediaObject(Context context, String mediaPath) throws InvalidArgumentException {
        MediaProbe probe = MediaProbe.probe(context, mediaPath);
        if (probe == null || (!probe.image && !probe.hasVideo && !probe.hasAudio)) {
            throw new InvalidArgumentException("not a picture, video or audio file: " + mediaPath);
        }
        this.mediaPath = mediaPath;
        this.mediaType = probe.image ? MediaType.MEDIA_IMAGE_TYPE : MediaType.MEDIA_VIDEO_TYPE;
        this.mime = probe.mime;
        this.width = probe.width;
        this.height = probe.height;
        this.intrinsicDuration = probe.image ? IMAGE_DURATION : probe.durationSec;
        this.trimEnd = intrinsicDuration;
        this.timelineTo = intrinsicDuration;
    }

    protected MediaObject(MediaObject other) {
        mediaPath = other.mediaPath;
        mediaType = other.mediaType;
        mime = other.mime;
        width = other.width;
        height = other.height;
        intrinsicDuration = other.intrinsicDuration;
        trimStart = other.trimStart;
        trimEnd = other.trimEnd;
        timelineFrom = other.timelineFrom;
        timelineTo = other.timelineTo;
        showRectF = other.showRectF == null ? null : new RectF(other.showRectF);
        clipRectF = other.clipRectF == null ? null : new RectF(other.clipRectF);
        showAngle = other.showAngle;
        flipType = other.flipType;
        alpha = other.alpha;
        blendEnabled = other.blendEnabled;
        clearImageDefaultAnimation = other.clearImageDefaultAnimation;
        lt = other.lt;
        rt = other.rt;
        lb = other.lb;
        rb = other.rb;
        maskObject = other.maskObject;
        tag = other.tag;
    }

    public MediaObject copy() {
        return new MediaObject(this);
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getMime() {
        return mime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getIntrinsicDuration() {
        return intrinsicDuration;
    }

    /** A picture's length in seconds; it is also shown that long. */
    public void setIntrinsicDuration(float duration) {
        intrinsicDuration = duration;
        if (mediaType == MediaType.MEDIA_IMAGE_TYPE) {
            trimStart = 0;
            trimEnd = duration;
        } else if (trimEnd > duration) {
            trimEnd = duration;
        }
    }

    /** Seconds on the timeline: the trimmed part, or the timeline range when one is set. */
    public float getDuration() {
        if (timelineTo > timelineFrom && (timelineFrom != 0 || timelineTo != intrinsicDuration)) {
            return timelineTo - timelineFrom;
        }
        return (trimEnd - trimStart) / getSpeed();
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public void setTimeRange(float start, float end) {
        trimStart = Math.max(0, start);
        trimEnd = end <= 0 || (intrinsicDuration > 0 && end > intrinsicDuration) ? intrinsicDuration : end;
    }

    /** Nothing here sets a speed: media play at normal speed. */
    public float getSpeed() {
        return 1f;
    }

    public void setTimelineRange(float from, float to) {
        timelineFrom = from;
        timelineTo = to;
    }

    public float getTimelineFrom() {
        return timelineFrom;
    }

    public float getTimelineTo() {
        return timelineTo;
    }

    public RectF getShowRectF() {
        return showRectF == null ? new RectF(0, 0, 1, 1) : showRectF;
    }

    /** Where the media shows, in parts of the player (0..1); null: fill the player. */
    public void setShowRectF(RectF rectF) {
        showRectF = rectF == null ? null : new RectF(rectF);
        if (rectF != null) {
            lt = rt = lb = rb = null;
        }
    }

    public boolean isShowByRectF() {
        return lt == null;
    }

    public RectF getCoreShowRectF() {
        if (isShowByRectF()) {
            return getShowRectF();
        }
        return new RectF(Math.min(lt.x, lb.x), Math.min(lt.y, rt.y), Math.max(rt.x, rb.x), Math.max(lb.y, rb.y));
    }

    public void setShowPointFs(PointF lt, PointF rt, PointF lb, PointF rb) {
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
    }

    public PointF getLt() {
        return lt != null ? lt : new PointF(getShowRectF().left, getShowRectF().top);
    }

    public PointF getRt() {
        return rt != null ? rt : new PointF(getShowRectF().right, getShowRectF().top);
    }

    public PointF getLb() {
        return lb != null ? lb : new PointF(getShowRectF().left, getShowRectF().bottom);
    }

    public PointF getRb() {
        return rb != null ? rb : new PointF(getShowRectF().right, getShowRectF().bottom);
    }

    public RectF getClipRectF() {
        return clipRectF == null ? new RectF(0, 0, width, height) : clipRectF;
    }

    public void setClipRectF(RectF clipRectF) {
        this.clipRectF = clipRectF == null ? null : new RectF(clipRectF);
    }

    public Rect getClipRect() {
        Rect rect = new Rect();
        getClipRectF().round(rect);
        return rect;
    }

    public int getShowAngle() {
        return showAngle;
    }

    public void setShowAngle(int angle) {
        showAngle = angle;
    }

    public FlipType getFlipType() {
        return flipType;
    }

    public void setFlipType(FlipType flipType) {
        this.flipType = flipType == null ? FlipType.FLIP_TYPE_NONE : flipType;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setBlendEnabled(boolean enabled) {
        blendEnabled = enabled;
    }

    public void setClearImageDefaultAnimation(boolean clear) {
        clearImageDefaultAnimation = clear;
    }

    public MaskObject getMaskObject() {
        return maskObject;
    }

    public void setMaskObject(MaskObject maskObject) {
        this.maskObject = maskObject;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Tells the engine the settings changed; the stand-in renders nothing, so there is nothing to redo. */
    public void refresh() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPath);
        dest.writeInt(mediaType.ordinal());
        dest.writeString(mime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(intrinsicDuration);
        dest.writeFloat(trimStart);
        dest.writeFloat(trimEnd);
        dest.writeFloat(timelineFrom);
        dest.writeFloat(timelineTo);
        dest.writeParcelable(showRectF, flags);
        dest.writeParcelable(clipRectF, flags);
        dest.writeInt(showAngle);
        dest.writeInt(flipType.ordinal());
        dest.writeFloat(alpha);
        dest.writeInt(blendEnabled ? 1 : 0);
        dest.writeInt(clearImageDefaultAnimation ? 1 : 0);
    }

    protected MediaObject(Parcel in) {
        mediaPath = in.readString();
        mediaType = MediaType.values()[in.readInt()];
        mime = in.readString();
        width = in.readInt();
        height = in.readInt();
        intrinsicDuration = in.readFloat();
        trimStart = in.readFloat();
        trimEnd = in.readFloat();
        timelineFrom = in.readFloat();
        timelineTo = in.readFloat();
        showRectF = in.readParcelable(RectF.class.getClassLoader());
        clipRectF = in.readParcelable(RectF.class.getClassLoader());
        showAngle = in.readInt();
        flipType = FlipType.values()[in.readInt()];
        alpha = in.readFloat();
        blendEnabled = in.readInt() == 1;
        clearImageDefaultAnimation = in.readInt() == 1;
    }

    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };
}
