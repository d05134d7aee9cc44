/*
 * Starts the stretch recovery task with the url stored by the upload handler. The incoming upload
 * info is ignored, so that Ref must already be set when this runs.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

// 增强：创建找回任务
class StretchRecoveryTaskCreator(private val oilPaintImageUrl: Ref.ObjectRef<String>) :
  (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
  override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
    return ImageEffectModule.imageEffectRepository.imageStretchRecovery(oilPaintImageUrl.element)
  }
}
