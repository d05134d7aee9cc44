/*
 * Records the color image url returned by the upload in a shared Ref, moves shared progress to 50
 * and throws when the upload reports ERROR. Only the state decides failure here, not the code.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

// 艺术化像素：进度
class PixlationUrlProgressHandler(
  private val colorUrl: Ref.ObjectRef<String>,
  private val progress: Ref.IntRef,
  private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
  override fun invoke(it: UploadFileProgressInfo) {
    // 如果返回了url，取出服务器返回的url
    if (it.url != "") {
      colorUrl.element = it.url
    }
    // 进度
    progress.element = 50
    callback.onProgress(50)
    if (it.state == ProcessState.ERROR) {
      throw Exception("上传失败")
    }
  }
}
