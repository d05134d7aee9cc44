/*
 * Lets through only upload events in the UPLOAD_COMPLETE or ERROR state; its logic is the same as
 * ImageAnimateFinishFilter's.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

internal object ImageAnimateUploadCompleteFilter: (UploadFileProgressInfo) -> Boolean{
    override fun invoke(it: UploadFileProgressInfo): Boolean{
        return it.state == ProcessState.UPLOAD_COMPLETE || it.state == ProcessState.ERROR
    }
}
