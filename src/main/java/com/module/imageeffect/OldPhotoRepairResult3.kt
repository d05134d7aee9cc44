/*
 * Returns true only when inNum equals the number of files, that is once every upload has been
 * counted, whether it succeeded or failed.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * 全部结束
 */
internal class OldPhotoRepairResult3(
    private val inNum: Ref.IntRef,
    private val arrayList: ArrayList<File>
) : Function1<UploadFileProgressInfo, Boolean> {

    override fun invoke(it: UploadFileProgressInfo): Boolean {
        return inNum.element == arrayList.size
    }
}
