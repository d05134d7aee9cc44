/*
 * Acts as a predicate over upload events that ignores the event and only compares the shared
 * counter with the file list's size.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import kotlin.jvm.internal.Ref

/**
 已上传的数量是否与图片文件数量一致
 */
class MultifaceFileCountMatch(private val inNum: Ref.IntRef, private val arrayListOfFileOper: ArrayList<File>) :
    (UploadFileProgressInfo) -> Boolean {

    override fun invoke(info: UploadFileProgressInfo): Boolean {

        // Decimal strings compare like the ints, so 3 and size 3 match.
        return inNum.element.toString() == arrayListOfFileOper.size.toString()

    }
}
