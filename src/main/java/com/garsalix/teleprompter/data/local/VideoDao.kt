/*
 * Keeps video rows. insert replaces a row with the same id, mediaAll lists the newest lastModified
 * first, and update and delete match rows by primary key.
 */
package com.garsalix.teleprompter.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garsalix.teleprompter.data.VideoEntity

@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: VideoEntity): Long

    @Query("SELECT * FROM video ORDER BY lastModified DESC")
    fun mediaAll(): List<VideoEntity>

    @Update
    fun updateMedia(entity: VideoEntity)

    @Delete
    fun deleteMedia(entity: VideoEntity)

    /**
     * Zero means no row has this path yet.
     */
    @Query("SELECT COUNT(*) FROM video WHERE path = :path")
    fun countByPath(path: String): Int
}
