package com.dalrivio.veflow.bean.type

/** Where a draft's upload stands: waiting, going up, done, failed, or failed and asked again. */
enum class UploadStatue {
    WAIT, UPLOAD, SUCCESS, FAIL, FAIL_AGAIN
}
