package com.bravotra.mediapicker.model

import android.net.Uri

/**
 * One album: the id of its cover picture, its bucket id (-1 for "all"), name, cover path and uri.
 */
data class MediaBucket(val id: Long, val bucketId: Long, val bucketName: String, val path: String?, val uri: Uri)
