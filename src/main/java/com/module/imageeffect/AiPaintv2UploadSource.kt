/*
 * Supplies the mask upload stage. The incoming upload info is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 有蒙版文件时上传，否则发出一个空的占位结果。
 */
internal class AiPaintv2UploadSource(
    private val imageMaskFile: Ref.ObjectRef<File?>
) : (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
    override fun invoke(t: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        // With a mask file, the repository upload stream is returned. Without one, a single
        // placeholder is emitted with an empty url, code -1 and IDLE state. The upload check lets
        // it pass because it is not an error and carries no URL.
        return if (null != imageMaskFile.element) {
            ImageEffectModule.uploadFileRepository.uploadFile(imageMaskFile.element!!, FileType.Photo)
        } else Observable.just(
            UploadFileProgressInfo(
                progress = 0,
                index = 0,
                code = -1,
                message = "",
                state = ProcessState.IDLE,
                url = ""
            )
        )

    }
}
