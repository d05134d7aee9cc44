/*
 * Maps a finished upload to the cartoon model-scape task request on dewatermarkRepository, taking
 * the image URL from a shared holder rather than from the upload info it receives.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.AlgoType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class CartoonFaceImageModelScapeRequest(
    private val faceImageUrl: Ref.ObjectRef<String?>,
    private val  type:AlgoType,
    private val  watermark:String) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
      // The URL holder must be filled before this runs, as CartoonFaceImageUploadProgress does
      // with the upload URL; otherwise !! throws. The algorithm is sent by its description.
      return ImageEffectModule.dewatermarkRepository.cartoonModelScape(
          faceImageUrl.element!!, type.description, watermark
      )
    }

}
