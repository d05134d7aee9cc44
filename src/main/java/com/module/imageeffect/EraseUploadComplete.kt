/*
 * Reports uploads as finished once the shared counter, which both the progress and error handlers
 * increment, equals the number of files.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class EraseUploadComplete(
    private val inNum: Ref.IntRef,
    private val files: ArrayList<File>
) : (UploadFileProgressInfo) -> Boolean {
    override fun invoke(it: UploadFileProgressInfo): Boolean {
        return inNum.element == files.size
    }
}
