/*
 * Ignores the item it receives and always returns the same prepared upload of the second image, so
 * that upload runs after the first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class FaceReplacementUploadPassthrough(
    private val observableImage2: Observable<UploadFileProgressInfo>,
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> = observableImage2
}
