/*
 * Serializable category record of id, name and an integer is_vip; the generated equality compares
 * all three.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class PicFaceFusionCategoryEntity(var id: Int, var name: String, var is_vip: Int) :
    Serializable
