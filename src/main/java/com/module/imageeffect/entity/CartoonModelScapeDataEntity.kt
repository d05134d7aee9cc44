/*
 * Same shape as the cartoon-face entity, but its extra field is an Extra32.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class CartoonModelScapeDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: Extra32,
    var pics: ArrayList<String>
):Serializable
