/*
 * Chooses the upload step. With a local video file and an empty imageUrl, it uploads that file as
 * MP4; in every other case it emits one event already in UPLOAD_COMPLETE state, so the later
 * filters pass it straight through.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

internal class ImageAnimateUploadSource(val videoFile: File?, val imageUrl: String): (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo>{
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return if(videoFile != null && imageUrl.length == 0){
            //上传视频文件
            ImageEffectModule.uploadFileRepository.uploadFile(videoFile, FileType.MP4)
        }else{
            //无需上传, 直接返回已完成状态
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.UPLOAD_COMPLETE, ""))
        }
    }
}
