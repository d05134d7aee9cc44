package com.bravotra.camera.camera

import android.content.Context
import java.util.concurrent.Executor

/**
 * The executor capture callbacks run on: the main thread of the given context's process.
 */
object ContextExecutors {
    @JvmStatic
    fun getExecutor(context: Context): Executor {
        return MainThreadExecutor()
    }
}
