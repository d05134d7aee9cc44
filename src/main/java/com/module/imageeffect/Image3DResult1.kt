/*
 * Chooses the audio upload step: uploads the given file as MP3 through the upload repository, or
 * with no file emits one placeholder progress info so the chain still continues.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.File

/**
 * 上传音频文件
 */

class Image3DResult1(private val music: File?) :
    (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
    /**
     * The incoming progress info is ignored; only whether the music file is null decides the
     * result.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        //判断音频文件是否为空
        return if (music != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(music, FileType.MP3)
        } else {
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

}
