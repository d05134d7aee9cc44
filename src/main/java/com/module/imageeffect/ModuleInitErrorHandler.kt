/*
 * Error handler that prints the given throwable's stack trace and returns.
 */
package com.module.imageeffect

internal object ModuleInitErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
