/*
 * Holds from/to strings, an error code and a nullable list of src/dst text pairs, all
 * serializable.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class BaiduTextInfo : Serializable {
    val from: String = ""

    val to: String = ""

    var trans_result: List<TransResultDTO>? = null
        private set

    val error_code: String = ""
    inner class TransResultDTO : Serializable {
        val src: String? = ""

        val dst: String? = ""
    }
}
