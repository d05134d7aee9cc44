package com.dalrivio.veflow.bean.type

/** The mask shapes AssetSource lists. */
enum class MaskType {
    NONE,
    LINE,
    MIRROR,
    ROUND,
    RECTANGLE,
    STAR,
    LOVE,
    QUADRILATERAL
}
