package com.dalrivio.veflow.bean

/** One draft kept on the upload server, as getCloudDraft lists it (the fields DraftRepository sends). */
data class CloudDraft(
    val ubid: String,
    val title: String,
    val duration: Float,
    val file: String,
    val cover: String
)
