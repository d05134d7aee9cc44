/*
 * Four file kinds: photo, MP3, MP4 and text.
 */
package com.module.imageeffect.entity

enum class FileType {
    Photo, MP3, MP4, TXT
}
