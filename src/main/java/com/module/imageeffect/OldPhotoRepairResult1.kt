/*
 * Runs for each finished upload. It counts the upload in the shared inNum, records its URL and
 * sets progress to 5, then throws if the state is ERROR or the code is not 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * 检查上传完成
 */
internal class OldPhotoRepairResult1(
    private val inNum: Ref.IntRef,
    private val orignImageUrl: ArrayList<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo?, Unit> {

    override fun invoke(info: UploadFileProgressInfo?) {
        // inNum grows before any check, so a failed upload, or a null info hitting the !!, is
        // still counted.
        inNum.element++
        orignImageUrl.add(info!!.url)
        progress.element = 5
        callback.onProgress(5)
        if (info.state == ProcessState.ERROR) throw Exception("上传失败：" + info.url)
        if (info.code != 10000) throw Exception("上传失败：" + info.message)
    }
}
