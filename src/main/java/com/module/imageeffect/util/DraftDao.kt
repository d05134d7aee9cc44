/*
 * Room data access for draft_list rows: read all rows or one by id, insert, update and delete.
 */
package com.module.imageeffect.util

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface DraftDao {
    @Query("SELECT * FROM draft_list")
    fun getDraftList(): List<DraftBean>

    @Query("SELECT * FROM draft_list WHERE id= :dra_id")
    fun queryById(dra_id: Int): DraftBean

    @Insert
    fun insert(draftBean: DraftBean)

    @Update
    fun update(draftBean: DraftBean)

    /**
     * Both delete methods match rows by primary key and return how many rows were removed.
     */
    @Delete
    fun delete(draftBean: DraftBean): Int

    @Delete
    fun deleteAll(draftBeanList: List<DraftBean>): Int
}
