/*
 * VibrationController plays one 50 ms vibration per call. It picks the API by platform level and
 * does nothing on devices without a vibrator.
 */
package com.bravotra.puzzcommon.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Touch feedback of the picked-photo strip.
 */
object FeedbackHelper {

    object VibrationController {
        private const val DURATION_MS = 50L

        fun vibrate(context: Context) {
            // as? gives null when the service is absent or not a Vibrator, and the method then
            // returns without vibrating.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
            if (!vibrator.hasVibrator()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists from Android O on; older levels use the deprecated
                // overload that takes milliseconds.
                vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(DURATION_MS)
            }
        }
    }
}
