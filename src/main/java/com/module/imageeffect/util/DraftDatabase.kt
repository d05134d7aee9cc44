/*
 * Declares the Room database, at version 1 with one DraftBean entity and no exported schema, and
 * builds it under a fixed file name. The builder is given the application context, so the database
 * does not keep an Activity alive.
 */
package com.module.imageeffect.util

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        DraftBean::class
    ],
    version = 1,
    exportSchema = false
)
abstract class DraftDatabase : RoomDatabase() {
    abstract fun dao(): DraftDao
    companion object {
        private const val DRAFT_DB = "draft_effect"
        const val DRAFT_TABLE = "draft_list"

        /**
         * Each call builds a new instance, so callers must keep one, as DraftManager.initialize
         * does.
         */
        fun createDatabase(context: Context): DraftDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                DraftDatabase::class.java,
                DRAFT_DB
            )
                .build()
        }

    }
}
