/*
 * Returns true for UPLOAD_COMPLETE or ERROR, so both terminal states count as done; every other
 * state returns false.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

/**
 * upload 进度   UPLOAD_COMPLETE //上传完成
 *
 */
class SimSwapUploadDone: (UploadFileProgressInfo) -> Boolean {
    override fun invoke(it: UploadFileProgressInfo): Boolean {
        return it.state === ProcessState.UPLOAD_COMPLETE || it.state === ProcessState.ERROR
    }
}
