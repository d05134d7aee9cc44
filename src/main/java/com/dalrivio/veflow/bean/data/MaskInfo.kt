package com.dalrivio.veflow.bean.data

import com.dalrivio.veflow.bean.type.MaskType

/** One mask of the mask list: id, shown name, icon url, mask package path (empty for none) and shape. */
data class MaskInfo(
    val id: String,
    val name: String,
    val cover: String,
    val path: String,
    val type: MaskType
)
