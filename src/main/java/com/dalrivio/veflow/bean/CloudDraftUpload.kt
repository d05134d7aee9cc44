package com.dalrivio.veflow.bean

/** The server's answer to a new draft: its cloud id. */
data class CloudDraftUpload(
    val ubid: String
)
