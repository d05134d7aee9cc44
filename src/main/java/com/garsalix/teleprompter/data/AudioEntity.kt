package com.garsalix.teleprompter.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved audio file of the app (My files): where it is, its name, extension, size, time and the
 * tool that made it.
 */
@Entity(tableName = "audio")
class AudioEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var path: String = ""
    var name: String = ""
    var type: String = ""
    var size: Long = 0
    var lastModified: Long = 0
    var taskType: FunctionType = FunctionType.OTHER
}
