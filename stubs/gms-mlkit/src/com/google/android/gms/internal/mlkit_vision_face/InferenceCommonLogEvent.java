// Stand-in for an ML Kit internal value class of mlkit_vision_face (the on-device face detection log event)
// that no file of the tree holds; written from its encoder InferenceCommonLogEventEncoder, which reads
// inferenceCommonLogEvent (tag 1), imageInfo (3), detectorOptions (4) and the contour (5) and non-contour (6)
// face counts.
package com.google.android.gms.internal.mlkit_vision_face;

class InferenceCommonLogEvent {
    private final Object inferenceCommonLogEvent;
    private final Object imageInfo;
    private final Object detectorOptions;
    private final Object contourDetectedFaces;
    private final Object nonContourDetectedFaces;

    InferenceCommonLogEvent(Object inferenceCommonLogEvent, Object imageInfo, Object detectorOptions,
            Object contourDetectedFaces, Object nonContourDetectedFaces) {
        this.inferenceCommonLogEvent = inferenceCommonLogEvent;
        this.imageInfo = imageInfo;
        this.detectorOptions = detectorOptions;
        this.contourDetectedFaces = contourDetectedFaces;
        this.nonContourDetectedFaces = nonContourDetectedFaces;
    }

    final Object getInferenceCommonLogEvent() {
        return this.inferenceCommonLogEvent;
    }

    final Object getImageInfo() {
        return this.imageInfo;
    }

    final Object getDetectorOptions() {
        return this.detectorOptions;
    }

    final Object getContourDetectedFaces() {
        return this.contourDetectedFaces;
    }

    final Object getNonContourDetectedFaces() {
        return this.nonContourDetectedFaces;
    }
}
