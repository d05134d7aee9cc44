// Stand-in for ML Kit's FaceDetection client: hands the work to android.media.FaceDetector.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.FaceDetector
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions) = FaceDetectorClient(options)
}

class FaceDetectorClient(private val options: FaceDetectorOptions) {
    fun process(image: InputImage): Task<List<Face>> {
        // android.media.FaceDetector needs an RGB_565 bitmap of even width
        val source = image.bitmap
        val bitmap = Bitmap.createScaledBitmap(source, source.width and 1.inv(), source.height, false)
            .copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<FaceDetector.Face>(10)
        val count = FaceDetector(bitmap.width, bitmap.height, found.size).findFaces(bitmap, found)
        val faces = found.take(count).filterNotNull().map {
            val mid = android.graphics.PointF().also { p -> it.getMidPoint(p) }
            val half = it.eyesDistance()
            Face(
                Rect((mid.x - half).toInt(), (mid.y - half).toInt(), (mid.x + half).toInt(), (mid.y + half * 1.5f).toInt()),
                options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL
            )
        }
        return Tasks.forResult(faces)
    }
}
