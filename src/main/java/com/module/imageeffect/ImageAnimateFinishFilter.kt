/*
 * Passes an upload progress event only in the UPLOAD_COMPLETE or ERROR state, so intermediate
 * progress events never reach later steps.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

internal object ImageAnimateFinishFilter: (UploadFileProgressInfo) -> Boolean{
    override fun invoke(it: UploadFileProgressInfo): Boolean{
        return it.state == ProcessState.UPLOAD_COMPLETE || it.state == ProcessState.ERROR
    }
}
