/*
 * Holds one ML Kit selfie segmenter behind a lazily created singleton. segment hands each image to
 * that segmenter, init builds it, and release closes it.
 */
package com.bravotra.vecamerateleprompter.vision;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public class SelfieSegmentHelper {
    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully built
     * instance.
     */
    private static volatile SelfieSegmentHelper instance;

    public static SelfieSegmentHelper getInstance(){
        if(instance == null){
            synchronized (SelfieSegmentHelper.class) {
                if(instance == null) {
                    instance = new SelfieSegmentHelper();
                }
            }
        }
        return instance;
    }

    private Segmenter segmenter;

    public Task<SegmentationMask> segment(Bitmap bitmap){
        // Rotation 0 tells the segmenter the bitmap is already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        return segment(image);
    }

    public Task<SegmentationMask> segment(InputImage image){
        // Returns null rather than a Task before init or after release, so callers must check the
        // result before adding listeners.
        if(segmenter != null)
            return segmenter.process(image);
        else
            return null;
    }

    /**
     * STREAM_MODE is meant for consecutive camera frames. An existing segmenter is closed
     * before a new one is created.
     */
    public SelfieSegmentHelper init(){
        SelfieSegmenterOptions options =
                new SelfieSegmenterOptions.Builder()
                        .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
                        .build();
        release();
        segmenter = Segmentation.getClient(options);
        return this;
    }

    public void release(){
        if(segmenter!= null){
            segmenter.close();
            segmenter = null;
        }
    }
}
