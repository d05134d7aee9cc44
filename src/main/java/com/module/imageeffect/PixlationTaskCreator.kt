/*
 * Starts the pixelation task from the shared image and color urls and ignores the incoming upload
 * info. The Ref values are read when it is called, so it must run after the handlers that fill
 * those Refs have stored their urls.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.PixlateType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

// 艺术化像素：创建请求合成任务
class PixlationTaskCreator(
  private val operType: PixlateType,
  private val pixelValue: Float,
  private val imageUrl: Ref.ObjectRef<String>,
  private val colorUrl: Ref.ObjectRef<String>,
  private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
  override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
    return ImageEffectModule.imageEffectRepository.imagePixlation(
      operType,
      pixelValue,
      imageUrl.element,
      colorUrl.element,
      watermark
    )
  }
}
