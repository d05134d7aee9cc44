package com.solnero.imageeffectuisdk.state

import com.module.imageeffect.entity.PicFaceFusionEntity
import com.module.imageeffect.entity.VideoFaceFusionEntity

/** The dress-up in progress: the template chosen, whether it is a picture or a video, its title. */
object DressUpData {
    const val picDressUpType = 0
    const val videoDressUpType = 1

    @JvmField
    var dressUpType = picDressUpType

    @JvmField
    var picEntity: PicFaceFusionEntity? = null

    @JvmField
    var videoEntity: VideoFaceFusionEntity? = null

    @JvmField
    var pendingPath: String? = null
}
