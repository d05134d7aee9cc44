package com.lannovo.album.api.bean

/** The kind of a picked album item, kept in MediaInfo and written to its parcel by name. */
enum class MediaType {
    TYPE_IMAGE,
    TYPE_VIDEO
}
