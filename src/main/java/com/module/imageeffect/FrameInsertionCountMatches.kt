/*
 * Predicate that ignores its upload-progress argument and returns true once the shared counter
 * equals the current size of the file list.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import kotlin.jvm.internal.Ref

//帧插 计数与文件数一致时为 true
class FrameInsertionCountMatches(
    private val insertedCount: Ref.IntRef,
    private val files: ArrayList<File>
):(UploadFileProgressInfo) ->Boolean {
    override fun invoke(it: UploadFileProgressInfo): Boolean {
        return insertedCount.element == files.size
    }
}
