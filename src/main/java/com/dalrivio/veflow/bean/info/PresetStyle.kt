package com.dalrivio.veflow.bean.info

/** One preset style: id, zip path in the assets and cover icon url. */
data class PresetStyle(
    val id: String,
    val path: String,
    val cover: String
)
