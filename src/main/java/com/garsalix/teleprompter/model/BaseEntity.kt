package com.garsalix.teleprompter.model

import com.ve.fshttp.response.BaseResponse
import java.io.Serializable

/**
 * Exposes its own fields through BaseResponse; a null code never counts as success.
 */
data class BaseEntity<T>(
    var data: T?,
    var code: Int?,
    var msg: String?
) : BaseResponse<T>, Serializable {

    override fun code(): Int? {
        return code
    }

    // 10000 is the success code
    override fun isSuccess(): Boolean {
        return code == 10000
    }

    override fun msg(): String? {
        return msg
    }

    override fun data(): T? {
        return data
    }

}
