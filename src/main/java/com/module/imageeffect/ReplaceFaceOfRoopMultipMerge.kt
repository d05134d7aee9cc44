/*
 * Turns a finished face upload into a request for a ROOP face-merge task against the given
 * template URLs. It returns the repository's task-id stream for the next step in the chain.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.EngineType
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultipMerge(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val templateUrls: String,
    private val watermark: String,
    private val is_sr: Int,
    private val out_zip: Boolean,
    private val streaming: Boolean
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * The upload info argument is ignored. The face URL is read from the shared holder at call
     * time, so the upload step must have filled it first.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.mergeFaceRoop(
            faceImageUrl.element,
            templateUrls,
            EngineType.ROOP,
            watermark,
            is_sr,
            out_zip,
            streaming
        )
    }

}
