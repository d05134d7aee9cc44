/*
 * Serializable bean with four nullable string fields k, v, p and s; the companion factory sets all
 * four from non-null arguments, and toString prints every field.
 */
package com.bravotra.compliance

import java.io.Serializable

class InfosBean : Serializable {

    var k: String? = null
    var v: String? = null
    var p: String? = null
    var s: String? = null

    companion object {
        fun create(k: String, v: String, p: String, s: String): InfosBean {
            val instance = InfosBean()
            instance.k = k
            instance.v = v
            instance.p = p
            instance.s = s
            return instance
        }

    }

    override fun toString(): String {
        return "InfosBean(k=$k, v=$v, p=$p, s=$s)"
    }
}
