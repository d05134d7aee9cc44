/*
 * Room database holding the LinesBean table and exposing its DAO as one lazily built, process-wide
 * instance. Callers go through getDatabase, which builds the database on first use and hands back
 * the same instance afterwards.
 */
package com.zaltevio.inscriptionuimodule.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zaltevio.inscriptionuimodule.model.LinesBean

@Database(entities = [LinesBean::class], version = 1, exportSchema = true)
abstract class LinesDatabase : RoomDatabase() {
    abstract val linesBeanDao: LinesBeanDao

    companion object {
        /**
         * Volatile so a value written inside the lock is seen by threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        private var INSTANCE: LinesDatabase? = null

        /**
         * The context may be null only after the instance exists; a null context on the first call
         * fails at the !! below.
         */
        fun getDatabase(context: Context?): LinesDatabase {
            return INSTANCE ?: synchronized(this) {
                // Check again under the lock so only one instance is ever built
                INSTANCE ?: run {
                    val instance = buildDatabase(context!!)
                    INSTANCE = instance
                    instance
                }
            }
        }

        /**
         * Uses the application context so the singleton holds no activity, and allows main-thread
         * queries, which the edit fragment relies on when it reads a row in initView.
         */
        private fun buildDatabase(context: Context): LinesDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                LinesDatabase::class.java,
                "inscription"
            )
            .allowMainThreadQueries()
            .build()
        }
    }
}
