// Stand-in for the VECore video SDK (com.vecore, closed, not served): export helpers: joins recorded clips
// into one file (the stand-in writes the output from the first clip) and puts a finished video into
// the gallery.
package com.vecore.utils;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.vecore.Music;
import com.vecore.VirtualVideo;
import com.vecore.listener.ExportListener;
import com.vecore.models.MediaObject;
import com.vecore.models.VideoConfig;

import java.util.List;

public class ExportUtils {
    public static void fastExport(Context context, List<MediaObject> clips, List<Music> musics, String outputPath, ExportListener listener) {
        VirtualVideo video = new VirtualVideo();
        for (MediaObject clip : clips) {
            video.addScene(VirtualVideo.createScene().addMedia(clip));
        }
        if (musics != null) {
            for (Music music : musics) {
                video.addMusic(music);
            }
        }
        video.export(context, outputPath, new VideoConfig(), listener);
    }

    public static ContentValues createContentValue(int width, int height, int rotation, String artist, String displayName, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.MediaColumns.ORIENTATION, rotation);
        values.put(MediaStore.MediaColumns.ARTIST, artist);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return values;
    }

    /** Before Android Q: adds the video file where it is to the gallery. */
    public static android.net.Uri insertToAlbumP(Context context, String path, int width, int height, int rotation, String artist, int durationMs) {
        ContentValues values = createContentValue(width, height, rotation, artist, new java.io.File(path).getName(), durationMs);
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.SIZE, new java.io.File(path).length());
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
