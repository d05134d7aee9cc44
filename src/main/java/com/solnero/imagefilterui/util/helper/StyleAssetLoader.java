/*
 * Fills a StyleInfo's frame timeline from a style's cover image and reads the pixel size of its
 * first frame. loadStyleFrames picks id.png, or id.apng when the png is absent, and registers
 * frames from it. A still image becomes one copied frame; an animation gives one frame per APNG
 * image, spaced by the animation's item duration. It also sets the total duration. readStyleSize
 * reads the frame map that loadStyleFrames fills, so it is called after it.
 */
package com.solnero.imagefilterui.util.helper;

import android.graphics.BitmapFactory;

import com.solnero.imagefilterui.bean.model.ApngInfo;
import com.solnero.imagefilterui.bean.model.FrameInfo;
import com.solnero.imagefilterui.bean.model.StyleInfo;
import com.solnero.imagefilterui.bean.model.TimeArray;
import com.solnero.imagefilterui.prefs.ApngDetector;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.utils.MiscUtils;

import java.io.File;
import java.util.ArrayList;

public class StyleAssetLoader {
    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    public static void loadStyleFrames(String id, File assetDir, StyleInfo info) {
        File coverFile = new File(assetDir, id + ".png");
        if (!coverFile.exists()) {
            coverFile = new File(assetDir, id + ".apng");
        }
        // Previous frames are removed first, so calling again rebuilds the timeline rather than
        // adding to it.
        info.frameArray.clear();

        final int frameCount = ApngDetector.getFrameCount(coverFile);
        boolean haveAnim = frameCount > 0;
        // A frame count of zero or less is treated as a still image. The cover is copied to
        // id0.png, used as the only frame at time 0, and given a fixed duration of 200.
        if (!haveAnim) {
            File copyFile = new File(assetDir, id + "0.png");
            FileUtils.syncCopyFile(coverFile, copyFile, null);

            FrameInfo frameInfo = new FrameInfo();
            frameInfo.time = 0;
            frameInfo.pic = copyFile.getAbsolutePath();
            info.frameArray.put(0, frameInfo);
            info.du = 200;
        } else {
            ApngInfo infoApng = ApngInfo.createApng(coverFile, id);
            int count = infoApng.getFrameList().size();
            // Frames are keyed by their start time. For example, with intervalMs 100 and five
            // frames, the keys are 0, 100, 200, 300 and 400, and du becomes 500.
            int intervalMs = MiscUtils.s2ms(infoApng.getItemDuration());
            for (int i = 0; i < count; i++) {
                int time = i * intervalMs;
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.time = time;
                frameInfo.pic = infoApng.getFrameList().get(i);
                info.frameArray.put(time, frameInfo);
            }
            info.du = count * intervalMs;
        }
        // A default range spanning the whole duration is added only when no time ranges exist;
        // existing ranges are kept.
        if (info.timeArrays.isEmpty()) {
            info.timeArrays.add(new TimeArray(0, info.du));
        }
    }

    /**
     * Decodes only the bounds of the first frame in key order, so no pixels are allocated. w and h
     * keep their old values when there are no frames or the file is missing.
     */
    public static void readStyleSize(StyleInfo info) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        if (info.frameArray.size() > 0) {
            String frameTime = info.frameArray.valueAt(0).pic;
            if (FileUtils.isExist(frameTime)) {
                BitmapFactory.decodeFile(frameTime, opts);
                info.w = opts.outWidth;
                info.h = opts.outHeight;
            }
        }
    }
}
