// Stand-in for the VECore video SDK (com.vecore, closed, not served): joins recorded clips into one
// file (the stand-in writes the output from the first clip).
package com.vecore.utils;

import android.content.Context;

import com.vecore.Music;
import com.vecore.VirtualVideo;
import com.vecore.exception.InvalidArgumentException;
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
                try {
                    video.addMusic(music);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        video.export(context, outputPath, new VideoConfig(), listener);
    }
}
