/*
 * Predicate that marks an upload event as final, whether it completed or failed, so a stream can
 * stop on either outcome.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

internal object Wav2lipUploadDone : Function1<UploadFileProgressInfo, Boolean> {
    override fun invoke(it: UploadFileProgressInfo): Boolean {
        return it.state == ProcessState.UPLOAD_COMPLETE || it.state == ProcessState.ERROR
    }

}
