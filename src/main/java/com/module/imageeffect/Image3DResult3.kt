/*
 * Starts the 3D animation task from the image and music URLs kept in shared holders, together with
 * the fixed animation, duration and watermark.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

/**
 * 3d动画合成
 */

class Image3DResult3(
    private val imageUrl: Ref.ObjectRef<String>,
    private val musicUrl: Ref.ObjectRef<String>,
    private val animation: String,
    private val duration:Long,
    private val watermark:String
) :
    (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // Holders are read when invoked, not when constructed, so values set by earlier steps such
        // as Image3DResult2 are used; the incoming item is unused.
        return ImageEffectModule.imageEffectRepository.image3Dchange(
            imageUrl.element,
            musicUrl.element,
            animation,
            duration,
            watermark
        )
    }


}
