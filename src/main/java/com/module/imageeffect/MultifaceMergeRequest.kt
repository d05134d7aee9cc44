/*
 * Maps an upload progress event to the multi-face merge request Observable. All request arguments
 * are fixed at construction and the event is ignored, so each call issues the same request.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.FaceInfo
import com.module.imageeffect.service.EngineType
import io.reactivex.ObservableSource

/**
 多人换脸合成融合请求
 */
class MultifaceMergeRequest(
    private val templateUrl: String,
    private val configStr: String,
    private val faces: ArrayList<FaceInfo>,
    private val engine: EngineType,
    private val watermark: String,
    private val is_sr: Int,
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {

    /**
     * Returns the repository's ObservableSource as is, so a caller such as flatMap subscribes to
     * it and receives the TaskIdResult.
     */
    override fun invoke(info: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {

        // 合成融合
        return ImageEffectModule.imageEffectRepository
            .mergeFaceMultiface(templateUrl, configStr, faces, engine, watermark, is_sr)

    }
}
