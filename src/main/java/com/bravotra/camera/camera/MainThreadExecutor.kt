/*
 * Executes each runnable by posting it to a Handler on the main looper.
 */
package com.bravotra.camera.camera

import android.os.Handler
import android.os.Looper

class MainThreadExecutor : HandlerExecutor(Handler(Looper.getMainLooper())) {
    override fun execute(runnable: Runnable) {
        getHandler().post(
            runnable
        )
    }
}
