/*
 * Starts the handwriting-erase request when an upload step emits, handing the repository the
 * shared list of uploaded image URLs.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import java.util.ArrayList

/**
 * @功能描述: 发起手写擦除请求
 */
internal class EraseNewUrl(
    private val frameImageUrl: ArrayList<String>
) : (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    /**
     * The upload info argument is unused; only the shared URL list, which EraseUploadProgress
     * fills, goes into the request.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        return GetNewUrlRepository.handWritingErase(
            frameImageUrl
        )
    }
}
