/*
 * A serializable pair of an integer index and a face string.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class FaceInfo : Serializable {
    var index = 0
    var face = ""
}
