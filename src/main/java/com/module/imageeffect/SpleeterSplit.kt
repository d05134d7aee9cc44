/*
 * Ignores its argument and starts the spleeter task with the URL currently in the shared
 * ObjectRef; the !! throws NullPointerException if no URL was stored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref.ObjectRef

class SpleeterSplit(private val imageUriList: ObjectRef<String?>): (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.spleeter(imageUriList.element!!)
    }
}
