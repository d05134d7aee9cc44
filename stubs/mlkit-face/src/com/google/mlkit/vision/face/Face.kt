// Stand-in for ML Kit's Face, FaceLandmark and FaceContour: a found face's bounds (no landmarks;
// contours, when asked for, hold no points).
package com.google.mlkit.vision.face

import android.graphics.PointF
import android.graphics.Rect

class Face(val boundingBox: Rect, private val withContours: Boolean) {
    val headEulerAngleY = 0f
    val headEulerAngleZ = 0f
    val smilingProbability: Float? = null
    val rightEyeOpenProbability: Float? = null
    val trackingId: Int? = null
    fun getLandmark(type: Int): FaceLandmark? = null
    fun getContour(type: Int): FaceContour? = if (withContours) FaceContour(type, emptyList()) else null
}

class FaceLandmark(val landmarkType: Int, val position: PointF) {
    companion object {
        const val LEFT_EAR = 3
    }
}

class FaceContour(val faceContourType: Int, val points: List<PointF>) {
    companion object {
        const val LEFT_EYE = 6
        const val UPPER_LIP_BOTTOM = 10
    }
}
