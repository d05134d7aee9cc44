/*
 * Serializable holder of a code and a Long utctime; toString leaves code out.
 */
package com.garsalix.teleprompter.model

import java.io.Serializable

/**
 *   UTC时间
 *
 */

class TimeBean : Serializable {
    var code: Int = 0
    var utctime: Long = 0

    override fun toString(): String {
        return "TimeBean(utctime=$utctime)"
    }


}
