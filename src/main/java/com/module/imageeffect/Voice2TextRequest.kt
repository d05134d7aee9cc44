/*
 * Starts the voice-to-text task when an upload progress event arrives. It ignores the event and
 * sends the address held in the shared reference at the moment of the call.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class Voice2TextRequest(
    private val imageUriList: Ref.ObjectRef<String>
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> = ImageEffectModule.dewatermarkRepository.voice2text(
        imageUriList.element
    )

}
