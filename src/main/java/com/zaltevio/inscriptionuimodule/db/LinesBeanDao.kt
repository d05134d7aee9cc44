/*
 * Room access interface for the LinesBean table that writes single rows and reads either every
 * row, newest time first, or the one row with a given id.
 */
package com.zaltevio.inscriptionuimodule.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zaltevio.inscriptionuimodule.model.LinesBean

@Dao
interface LinesBeanDao {
    /**
     * Returns the row id Room assigns to the new row.
     */
    @Insert
    fun insertLine(lineBean: LinesBean): Long

    @Update
    fun updateLine(lineBean: LinesBean)

    @Delete
    fun deleteLine(lineBean: LinesBean)

    @get:Query("SELECT * FROM LinesBean ORDER BY time DESC")
    val all: List<LinesBean>

    @Query("SELECT * FROM LinesBean where id = :id ")
    fun getLineById(id: Int): LinesBean
}
