/*
 * Wraps one catalogue entry with its downloaded file path, null until set.
 */
package com.dalrivio.music.bean

class MusicInfo(val networkData: NetworkData) {
    var localPath: String? = null
}
