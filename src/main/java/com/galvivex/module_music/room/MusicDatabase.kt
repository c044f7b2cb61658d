/*
 * Room database holding MusicBean rows in music.db, which starts as a copy of the music.db asset.
 * getInstance builds it against the application object and reuses that instance on later calls,
 * and musicDao supplies the queries. A version change wipes and recreates the data rather than
 * migrating it.
 */
package com.galvivex.module_music.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [MusicBean::class], version = 1, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {
    abstract fun musicDao(): MusicDao

    companion object {
        private var instance: MusicDatabase? = null

        /**
         * Needs BaseApplication.onCreate to have run first; before then getApplication returns
         * null and the !! throws.
         */
        fun getInstance(): MusicDatabase {
            if (instance == null) {
                synchronized(this) {
                    instance =
                        Room.databaseBuilder(
                            BaseApplication.getApplication()!!,
                            MusicDatabase::class.java,
                            "music.db"
                        )
                            .createFromAsset("music.db")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance!!
        }
    }
}
