/*
 * Writes audio rows. A clashing primary key replaces the old row, and the row id is returned.
 */
package com.garsalix.teleprompter.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.garsalix.teleprompter.data.AudioEntity

@Dao
interface AudioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AudioEntity): Long
}
