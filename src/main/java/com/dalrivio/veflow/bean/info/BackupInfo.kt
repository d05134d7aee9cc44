package com.dalrivio.veflow.bean.info

import com.dalrivio.veflow.bean.type.UploadStatue

/**
 * One draft to upload: update sends it over its cloud copy (cloudId), otherwise it is created;
 * progress and totalSize count the bytes of zip and cover sent. Each failure is counted.
 */
class BackupInfo(val draft: DraftInfo, val update: Boolean = draft.cloudId != null) {
    var progress: Long = 0
    var totalSize: Long = 0
    var errorMsg: String? = null
    var failNum = 0
        private set
    var uploadStatue = UploadStatue.WAIT
        set(value) {
            if (value == UploadStatue.FAIL) failNum++
            field = value
        }
}
