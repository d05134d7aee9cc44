/*
 * A mutable, serializable record of a template id and URL, integer counts that start at zero, and
 * one nationalFps string.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class CloudInfo : Serializable {
    var tempId = ""
    var tempUrl = ""

    var backgroundNum = 0
    var springNum = 0
    var autumnNum = 0
    var christmasNum = 0
    var newyearNum = 0
    var halloweenNum = 0

    var nationalNum = 0
    var nationalFps = ""
    var lanternNum = 0
    var dragonNum = 0
    var ancientNum = 0
    var ancientVideoNum = 0
    var animaleNum = 0
}
