/*
 * Adapts an Android Handler to the Executor interface, so each submitted Runnable is posted to
 * that handler's thread.
 */
package com.bravotra.camera.camera

import android.os.Handler
import java.util.concurrent.Executor

open class HandlerExecutor(private val handler: Handler) : Executor {
    protected fun getHandler(): Handler {
        return handler
    }

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
