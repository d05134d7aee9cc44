/*
 * Closed set of download states: progress with lengths, failure holding a Throwable, or success
 * holding the result Uri.
 */
package com.module.imageeffect.service

import android.net.Uri

sealed class DowloadStatus {
    class DowloadProcess(var currentLength: Long, var length: Long, var process: Float) :
        DowloadStatus()

    class DowloadError(var t: Throwable) : DowloadStatus()
    class DowloadSuccess(var uri: Uri) : DowloadStatus()
}
