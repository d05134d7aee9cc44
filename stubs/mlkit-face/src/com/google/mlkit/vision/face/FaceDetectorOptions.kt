// Stand-in for ML Kit's FaceDetectorOptions: the modes BitmapUtil sets.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(val contourMode: Int) {
    class Builder {
        private var contourMode = CONTOUR_MODE_NONE
        fun setPerformanceMode(mode: Int) = this
        fun setLandmarkMode(mode: Int) = this
        fun setClassificationMode(mode: Int) = this
        fun setContourMode(mode: Int) = apply { contourMode = mode }
        fun build() = FaceDetectorOptions(contourMode)
    }

    companion object {
        const val PERFORMANCE_MODE_ACCURATE = 2
        const val LANDMARK_MODE_ALL = 2
        const val CLASSIFICATION_MODE_ALL = 2
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
    }
}
