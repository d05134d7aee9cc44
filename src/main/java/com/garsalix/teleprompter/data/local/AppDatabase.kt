/*
 * Room database with video, audio and image entity tables and a function type converter. Its file
 * name comes from AppPaths. It is exposed as one lazily built, process-wide instance.
 */
package com.garsalix.teleprompter.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garsalix.teleprompter.data.AudioEntity
import com.garsalix.teleprompter.data.ImageEntity
import com.garsalix.teleprompter.data.VideoEntity
import com.garsalix.teleprompter.sdk.AppPaths

@Database(
    entities = [VideoEntity::class, AudioEntity::class, ImageEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(FunctionTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): VideoDao
    abstract fun getLocalDao(): AudioDao
    abstract fun getDataDao(): ImageDao

    companion object{
        /**
         * Volatile so that an INSTANCE assigned inside the lock is visible to threads reading it
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, AppPaths.instance.getDbName())
                .allowMainThreadQueries()
                .build()

        /**
         * Double-checked locking builds the database once. Context is used only on that first
         * build, so a null context throws then, and is ignored afterwards.
         */
        fun getInstance(context: Context?): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context!!).also { INSTANCE = it }
            }
        }
    }
}
