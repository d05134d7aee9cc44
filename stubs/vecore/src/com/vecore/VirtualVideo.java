// Stand-in for the VECore video SDK (com.vecore, closed, not served): the video editor: scenes, music and
// effects, a preview player and an export. Media facts come from the files; playing draws nothing;
// a snapshot is the first source's frame with the picture overlays drawn over it; an export writes
// its output file from its first source (the first scene's first media).
package com.vecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vecore.exception.InvalidArgumentException;
import com.vecore.exception.InvalidStateException;
import com.vecore.listener.ExportListener;
import com.vecore.models.EffectInfo;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;
import com.vecore.models.VideoConfig;
import com.vecore.utils.internal.MediaProbe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VirtualVideo extends BaseVirtual {
    private final List<Scene> scenes = new ArrayList<>();
    private final List<Music> musics = new ArrayList<>();
    private final List<EffectInfo> effects = new ArrayList<>();
    private final List<MediaObject> pips = new ArrayList<>();
    private int filterId;

    public static Scene createScene() {
        return new Scene();
    }

    public static Music createMusic(String path) {
        return new Music(path);
    }

    /** The file's duration in seconds (0 when it can't be read); fills config with its size and audio channels. */
    public static float getMediaInfo(String path, VideoConfig config) {
        return getMediaInfo(path, config, false);
    }

    public static float getMediaInfo(String path, VideoConfig config, boolean withAudio) {
        MediaProbe probe = MediaProbe.probe(null, path);
        if (probe == null) {
            return 0;
        }
        if (config != null) {
            config.setVideoSize(probe.width, probe.height);
            config.setAudioNumChannels(probe.audioChannels);
        }
        return probe.durationSec;
    }

    /**
     * The output size for the scenes: aspect ratio (width / height) as given, or 0 to follow the
     * first media; the longer side is size's width on entry (the media's own when that is 0).
     */
    public static void getMediaObjectOutSize(List<Scene> scenes, float ratio, Size size) {
        MediaObject first = null;
        for (Scene scene : scenes) {
            if (!scene.getAllMedia().isEmpty()) {
                first = scene.getAllMedia().get(0);
                break;
            }
        }
        if (ratio <= 0) {
            if (first == null || first.getWidth() <= 0 || first.getHeight() <= 0) {
                return;
            }
            ratio = first.getWidth() / (float) first.getHeight();
        }
        int maxSide = size.width > 0 ? size.width : first != null ? Math.max(first.getWidth(), first.getHeight()) : 0;
        if (ratio >= 1) {
            size.set(maxSide, Math.round(maxSide / ratio));
        } else {
            size.set(Math.round(maxSide * ratio), maxSide);
        }
    }

    public VirtualVideo addScene(Scene scene) {
        scenes.add(scene);
        return this;
    }

    public void addMusic(Music music) throws InvalidArgumentException {
        if (music == null || !new File(music.getMusicPath()).exists()) {
            throw new InvalidArgumentException("no music file" + (music == null ? "" : ": " + music.getMusicPath()));
        }
        musics.add(music);
    }

    /** A media laid over the scenes (picture-in-picture); a picture is drawn in snapshots, not in exports. */
    public void addPIPMediaObject(MediaObject media) {
        pips.add(media);
    }

    public List<MediaObject> getPIPMediaObjects() {
        return pips;
    }

    public void addEffect(EffectInfo effect) {
        effects.add(effect);
    }

    public void clearEffects(VirtualVideoView view) {
        effects.clear();
    }

    public void updateEffects(VirtualVideoView view) {
    }

    public void changeFilter(int filterId) {
        this.filterId = filterId;
    }

    /** The frame with each picture overlay drawn at its show rect (parts of the frame) and alpha. */
    @Override
    public boolean getSnapshot(Context context, float timeSec, Bitmap bitmap, boolean keyFrame) {
        if (!super.getSnapshot(context, timeSec, bitmap, keyFrame)) {
            return false;
        }
        Canvas canvas = new Canvas(bitmap);
        for (MediaObject pip : pips) {
            Bitmap picture = pip.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? BitmapFactory.decodeFile(pip.getMediaPath()) : null;
            if (picture != null) {
                RectF rect = pip.getShowRectF();
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setAlpha(Math.round(pip.getAlpha() * 255));
                canvas.drawBitmap(picture, null, new RectF(rect.left * bitmap.getWidth(), rect.top * bitmap.getHeight(),
                        rect.right * bitmap.getWidth(), rect.bottom * bitmap.getHeight()), paint);
            }
        }
        return true;
    }

    /** Seconds: the scenes one after another. */
    public float getDuration() {
        float duration = 0;
        for (Scene scene : scenes) {
            duration += scene.getDuration();
        }
        return duration;
    }

    /** Hands the timeline to the view, which then reports itself prepared. */
    public void build(VirtualVideoView view) throws InvalidStateException {
        if (scenes.isEmpty()) {
            throw new InvalidStateException("no scene to play");
        }
        MediaObject first = firstMedia();
        view.prepare(getDuration(), first == null ? 0 : first.getWidth(), first == null ? 0 : first.getHeight());
    }

    public void export(Context context, String outputPath, VideoConfig config, ExportListener listener) {
        exportFirstSource(context, outputPath, listener);
    }

    public void reset() {
        scenes.clear();
        pips.clear();
        musics.clear();
        effects.clear();
    }

    public void release() {
        reset();
    }

    private MediaObject firstMedia() {
        for (Scene scene : scenes) {
            if (!scene.getAllMedia().isEmpty()) {
                return scene.getAllMedia().get(0);
            }
        }
        return null;
    }

    @Override
    protected String firstSource() {
        MediaObject first = firstMedia();
        if (first != null) {
            return first.getMediaPath();
        }
        return musics.isEmpty() ? null : musics.get(0).getMusicPath();
    }
}
