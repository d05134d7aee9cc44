/*
 * Maps a finished upload to the change-hair task request, sending the uploaded image URL from the
 * shared holder together with the template URL, the hair type and the watermark.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.HairType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class ChangeHairUploadToTask(private val imageUriList: Ref.ObjectRef<String?>,
                             private  val  tempUrl:String,
                             private  val  hairType: HairType,
                             private val watermark:String) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {

      // The upload info is ignored; imageUriList must already hold the URL, as
      // ChangeHairUploadProgress sets it, or !! throws.
      return ImageEffectModule.dewatermarkRepository.changeHair(
          imageUriList.element!!, tempUrl, hairType, watermark
      )
    }

}
