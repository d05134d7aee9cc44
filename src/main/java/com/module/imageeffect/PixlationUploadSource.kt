/*
 * Uploads the optional color image as a photo. Without one, it emits a single idle placeholder
 * whose empty url tells the later progress handler to leave the color url untouched.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

// 艺术化像素：上传图片
class PixlationUploadSource(private val colorImage: File?) :
  (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
  override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
    return if (colorImage != null) {
      ImageEffectModule.uploadFileRepository.uploadFile(colorImage, FileType.Photo)
    } else {
      Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
  }
}
