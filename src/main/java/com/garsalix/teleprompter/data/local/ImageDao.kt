/*
 * Stores, lists and deletes saved image rows. getAll returns the newest lastModified first, and
 * delete matches rows by primary key.
 */
package com.garsalix.teleprompter.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsalix.teleprompter.data.ImageEntity

@Dao
interface ImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ImageEntity): Long

    @Query("SELECT * FROM image ORDER BY lastModified DESC")
    fun getAll(): List<ImageEntity>

    @Delete
    fun delete(entity: ImageEntity)
}
