/*
 * The one Room database for stickers. It is built on first use from the application context and
 * filled from a packaged asset.
 */
package com.lansadex.module_home.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [StickerEntity::class], version = 1, exportSchema = false)
abstract class StickerDatabase : RoomDatabase() {
    abstract fun stickerDao(): StickerDao

    companion object {
        private var instance: StickerDatabase? = null
        /**
         * This builder does not allow main-thread queries, so any blocking DAO call must run off
         * Main. getAll returns a Flow and already does.
         */
        fun getInstance(): StickerDatabase {
            if (instance == null) {
                synchronized(this) {
                    instance =
                        Room.databaseBuilder(
                            BaseApplication.getApplication()!!,
                            StickerDatabase::class.java,
                            "sticker.db"
                        )
                            .createFromAsset("sticker.db")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance!!
        }
    }
}
