/*
 * Submits a text-to-image task after an upload step and forwards every generation setting fixed at
 * construction. The upload info passed in is not used. Only the image URL comes from the shared
 * reference, and it is read when invoke runs so that an earlier step can fill it.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

internal class TextToImageResult1(
    private val inputContent : String,
    private val imgCount : Int,
    private val imgWidth : Int,
    private val imgHeight : Int,
    private val steps : Int,
    private val scale : Float,
    private val scheduler : String,
    private val seed : String,
    private val version : String,
    private val outZip : Boolean,
    private val imageUrl : Ref.ObjectRef<String>,
    private val watermark : String
) : (UploadFileProgressInfo)->ObservableSource<out TaskIdResult> {
    override operator fun invoke(it: UploadFileProgressInfo)
    : ObservableSource<out TaskIdResult> {
        // Arguments go to textToImage in the constructor's order, with imageUrl.element placed
        // between outZip and watermark.
        return ImageEffectModule.imageEffectRepository.textToImage(inputContent, imgCount, imgWidth, imgHeight, steps, scale, scheduler, seed, version, outZip, imageUrl.element, watermark)
    }
}
