package com.dalrivio.music.bean

/** One piece of music: from the catalogue, or a local audio or video row. */
data class NetworkData(
    val id: String,
    val ufid: String,
    var name: String,
    val duration: Int,
    val file: String,
    val cover: String,
    val suffix: String,
    val updatetime: String,
    val width: Int,
    val height: Int,
    val video: String,
    val sort: String,
    val version: String
)
