/*
 * Holds one process-wide mutable IS_DARK flag, false until set.
 */
package com.module.duikouxing.lipsynconfig

object LipsynConfings {
    var IS_DARK: Boolean=false
}
