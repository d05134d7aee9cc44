package com.garsalix.teleprompter.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved video file of the app (My files): where it is, its name, extension, size, time and the
 * tool that made it.
 */
@Entity(tableName = "video")
class VideoEntity : MediaItem {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    override var path: String = ""
    override var name: String = ""
    var type: String = ""
    var size: Long = 0
    var lastModified: Long = 0
    var width: Int = -1
    var height: Int = -1
    var duration: Int = -1
    var taskType: FunctionType = FunctionType.OTHER
}
