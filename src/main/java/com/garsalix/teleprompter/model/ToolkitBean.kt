/*
 * Describes one toolbox entry as mutable fields with defaults; getHomeInstance fills name,
 * requestCode, mediaType and position on a default instance for the home screen.
 */
package com.garsalix.teleprompter.model

open class ToolkitBean(
    var imageId: Int = -1,
    var name: String = "",
    var nameId: Int = -1,
    var mediaType: Int = -1,
    var requestCode: Int = 1,
    var nMediaLimitMin: Int = 0,
    var position: Int = 0,
    var descId: Int = 0,
    var isFree: Boolean = false,
    var eventType: Int = -1,
    var isLock: Boolean = false
) {


    companion object {

        /**
         * 首页工具箱
         *
         * @param name        name
         * @param requestCode requestCode
         * @param mediaType   mediaType
         * @return ToolkitBean
         */
        fun getHomeInstance(
            name: String,
            requestCode: Int,
            mediaType: Int,
            position: Int
        ): ToolkitBean {
            // Other fields keep their defaults, so a home entry has imageId -1, isFree false and
            // isLock false.
            val bean = ToolkitBean()
            bean.name = name
            bean.requestCode = requestCode
            bean.mediaType = mediaType
            bean.position = position
            return bean
        }
    }
}
