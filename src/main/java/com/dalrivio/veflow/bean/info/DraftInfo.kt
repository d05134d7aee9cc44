package com.dalrivio.veflow.bean.info

/**
 * A draft of the flow editor: its id, name, the media it holds (a file or a folder), an optional
 * cover picture, and once uploaded its cloud id and the time of the upload.
 */
data class DraftInfo(
    val id: Long,
    var name: String,
    val path: String,
    var cover: String? = null,
    var cloudId: String? = null,
    var cloudTime: Long = 0
)
