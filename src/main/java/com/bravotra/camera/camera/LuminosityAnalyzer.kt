package com.bravotra.camera.camera

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Logs the average luminosity (0-255) of each frame's Y plane, then releases the frame.
 */
class LuminosityAnalyzer : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        val luma = if (data.isEmpty()) 0.0 else data.map { it.toInt() and 0xFF }.average()
        Log.d("CameraXFragment", "Average luminosity: $luma")
        image.close()
    }
}
