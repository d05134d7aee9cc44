/*
 * Requests the portrait style transfer after upload: the emitted info is ignored and the URL comes
 * from the Ref without !!, so a null value is forwarded to portraitStyleTran rather than failing
 * here.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.PorTraitstType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageEffectModulePorTraitStlTraResult1(
    val porTraitstType: PorTraitstType,
    val styleId : String,
    val imageUrl : Ref.ObjectRef<String?>,
    val watermark : String
): (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult?> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        return ImageEffectModule.imageEffectRepository.portraitStyleTran(porTraitstType,styleId,imageUrl.element,watermark)
    }

}
