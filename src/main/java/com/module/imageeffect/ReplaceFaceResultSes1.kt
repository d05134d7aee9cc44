/*
 * For each face upload event, appends a FaceInfo with the next index and the returned URL to the
 * shared list and reports progress 15. It then throws on an error state or a code other than
 * 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.FaceInfo
import kotlin.jvm.internal.Ref

internal class ReplaceFaceResultSes1(
    private val inNum: Ref.IntRef,
    private val faces: ArrayList<FaceInfo>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        // The index increments before use, so with a counter starting at 0 the first face gets
        // index 1.
        inNum.element += 1
        val faceInfo = FaceInfo()
        faceInfo.index = inNum.element
        faceInfo.face = it.url
        // The face is added before the checks, so a failed upload still leaves an entry in the
        // list.
        faces.add(faceInfo)
        progress.element = 15
        callback.onProgress(progress.element)

        when {
            it.state == ProcessState.ERROR -> throw Exception("上传失败：${it.url}")
            it.code != 10000 -> throw Exception("上传失败：${it.message}")
            else -> {}
        }
    }
}
