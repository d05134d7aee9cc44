/*
 * Room entity for one saved draft row in table draft_list, and it implements Serializable. With id
 * left at 0, Room assigns the key on insert. path2 and extra default to empty strings, so callers
 * may omit them.
 */
package com.module.imageeffect.util

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "draft_list")
data class DraftBean(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "name", typeAffinity = ColumnInfo.TEXT) val name: String,
    @ColumnInfo(name = "path", typeAffinity = ColumnInfo.TEXT) val path: String,
    @ColumnInfo(name = "path2", typeAffinity = ColumnInfo.TEXT) val path2: String = "",
    @ColumnInfo(name = "extra", typeAffinity = ColumnInfo.TEXT) val extra: String = "",
    @ColumnInfo(name = "funType", typeAffinity = ColumnInfo.TEXT) val funType: String,
    @ColumnInfo(name = "mediaType", typeAffinity = ColumnInfo.INTEGER) val mediaType: Int,
    @ColumnInfo(
        name = "timeStamp", typeAffinity = ColumnInfo.INTEGER
    ) val timeStamp: Long
) :
    Serializable {
    /**
     * mediaType 1 marks a video and 0 an image, so any other value makes both checks false.
     */
    fun isVideo(): Boolean {
        return 1 == mediaType
    }

    fun isImage(): Boolean {
        return 0 == mediaType
    }
}
