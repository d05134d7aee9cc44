/*
 * Finishes the image upload of the stretch flow. The returned url is stored in the shared Ref that
 * StretchRecoveryTaskCreator reads. The bitmap's bytes and that url form a local entry, and shared
 * progress becomes 30. Failure is signalled by throwing, so the list below is appended and
 * persisted only after both checks pass.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

// 增强：上传图片完成后
class StretchImageUploadHandler(
  private val oilPaintImageUrl: Ref.ObjectRef<String>,
  private val picUp: Ref.ObjectRef<PicUploadEntity>,
  private val bitmap: Bitmap,
  private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
  private val progress: Ref.IntRef,
  private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
  override fun invoke(it: UploadFileProgressInfo) {
    // 获取图片url
    oilPaintImageUrl.element = it.url
    // 把地址本地存储
    val bytes = BitmapUtil.getBytes(bitmap)!!
    // The entry is saved locally only for a successful upload.
    picUp.element = PicUploadEntity(bytes, oilPaintImageUrl.element)
    progress.element = 30
    callback.onProgress(30)
    // An ERROR state fails with the url in the message. Otherwise any code other than 10000 fails
    // with the server message.
    if (it.state == ProcessState.ERROR) {
      throw Exception("上传失败：" + it.url)
    } else {
      if (it.code != 10000) {
        throw Exception("上传失败：" + it.message)
      }
    }
    bitmapSh.element?.add(picUp.element!!)
    EffectSpUtils.putList(
      ImageEffectModule.context!!,
      ImageEffectModule.TEXT_TO_BITMAP_LIST,
      bitmapSh.element
    )
  }

}
