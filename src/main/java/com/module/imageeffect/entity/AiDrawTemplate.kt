/*
 * A serializable template record whose helper methods test param_extra for fixed substrings and
 * map the first match to an index.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

open class AiDrawTemplate(
    var id: Int = -1,
    var template_id: Int = -1,
    var category_id: Int = -1,
    var project_id: Int = -1,
    var name: String = "",
    var cover: String = "",
    var samples: ArrayList<String> = arrayListOf(),
    var frontend_prompt: String = "",
    var type: Int = -1,
    var output_scale: Float = 0f,
    var param_extra: String = "",
) : Serializable
{
    // This is a plain substring test, so the default empty param_extra gives false.
    fun isOpenpos(): Boolean = param_extra.contains("openpose")
    fun isCanny(): Boolean = param_extra.contains("canny")
    fun isHeadsafe(): Boolean = param_extra.contains("softedge_hedsafe")
    // The checks run in order, so a param_extra that contains both "openpose" and "canny" gives 0;
    // if none of the three matches, the result is -1.
    fun controlnetIdx() = if (isOpenpos()) 0 else if (isCanny()) 1 else if (isHeadsafe()) 2 else -1
}
