/*
 * Enumerates image effect templates, each carrying its string identifier in description.
 */
package com.module.imageeffect.service

/**
 * Each description differs from its constant name, so a lookup by identifier must compare
 * description.
 */
enum class ImageGuideType(val description: String) {
    /**
     * 漫画模版-全图:cartoonanime
     */
    ANIME_NORMAL("cartoonanime"),

    /**
     * 漫画模版-面部:cartoonanime_head
     */
    ANIME_HEAD("cartoonanime_head"),

    /**
     * 漫画模版-分割图:cartoonanime_segment
     */
    ANIME_SEGMENT("cartoonanime_segment"),

    /**
     * 场景定制-全图:cartoon_modelscape
     */
    ANIME_SCAPE("cartoon_modelscape")
}
