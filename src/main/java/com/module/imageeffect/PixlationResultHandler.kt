/*
 * Handles each polled pixelation result. A present video url finishes the task at 100 and is
 * checked before it is reported as success or failure. A missing url or a null result counts as
 * still running and nudges the shared progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

// 艺术化像素：任务结果
class PixlationResultHandler(private val callback: RequestCallback, private val progress: Ref.IntRef) :
  (ResultDataOss?) -> Unit {
  override fun invoke(it: ResultDataOss?) {
    val videoUrl: String? = it?.video_url
    if (videoUrl != null) {
      callback.onProgress(100)
      if (ImageEffectModule.checkResultUrl(videoUrl)) {
        callback.onTaskProcessSucceed(videoUrl)
      } else {
        callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
      }
    } else {
      // 进度最多推进到 90
      if (progress.element < 90) {
        // Starting from the 50 set after the color upload, eight empty polls step through 55, 60 …
        // 90, and progress then stays there.
        progress.element += 5
        callback.onProgress(progress.element)
      }
    }
  }
}
