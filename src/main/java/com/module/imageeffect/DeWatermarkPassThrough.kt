/*
 * Maps any upload result to the mask-upload observable given at construction and ignores the
 * input, so chaining it starts the mask upload after the image upload.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class DeWatermarkPassThrough(
    private val observableMaskImage: Observable<UploadFileProgressInfo>
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return observableMaskImage
    }
}
