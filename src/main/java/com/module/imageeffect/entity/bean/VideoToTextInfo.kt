/*
 * A serializable record of one text string and its four corner TxtPoint positions.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class VideoToTextInfo(
    var topLeft: TxtPoint,
    var topRight: TxtPoint,
    var bottomLeft: TxtPoint,
    var bottomRight: TxtPoint,
    var text: String
) : Serializable
