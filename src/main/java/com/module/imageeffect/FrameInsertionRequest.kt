/*
 * Submits the frame-insertion task with the URL list and watermark given at construction. The
 * incoming upload info is ignored, so this only chains the request after an upload emission.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource

//帧插 提交任务
class FrameInsertionRequest (
    private val frameImageUrl: ArrayList<String>,
    private val watermark: String):(UploadFileProgressInfo) -> ObservableSource<out TaskIdResult>{
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.frameInsertion(frameImageUrl, watermark)
    }
}
