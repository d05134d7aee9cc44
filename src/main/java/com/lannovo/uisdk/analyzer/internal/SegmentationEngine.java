package com.lannovo.uisdk.analyzer.internal;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;

/**
 * Cuts the subject out of a picture with ML Kit's selfie segmentation: the mask is white, its alpha
 * the subject's confidence per pixel.
 */
public class SegmentationEngine {
    private final Segmenter segmenter = Segmentation.getClient(new SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE).build());

    /** Null when the segmentation fails. Runs off the main thread. */
    public Bitmap segment(Bitmap bitmap) {
        try {
            SegmentationMask mask = Tasks.await(segmenter.process(InputImage.fromBitmap(bitmap, 0)));
            ByteBuffer buffer = mask.getBuffer();
            buffer.rewind();
            int[] colors = new int[mask.getWidth() * mask.getHeight()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.argb(Math.round(buffer.getFloat() * 255), 255, 255, 255);
            }
            return Bitmap.createBitmap(colors, mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void close() {
        segmenter.close();
    }
}
