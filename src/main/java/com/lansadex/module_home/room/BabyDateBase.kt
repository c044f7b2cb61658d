/*
 * Holds the one Room database for diary beans, stored in baby.db, and hands out its DAO.
 */
package com.lansadex.module_home.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [BabyDiaryBean::class], version = 1, exportSchema = false)
abstract class BabyDateBase : RoomDatabase() {

    abstract fun getBabyDao(): BabyDao

    companion object {
        private var instance: BabyDateBase? = null
        fun getInstance(context: Context): BabyDateBase {
            if (instance == null) {
                synchronized(this) {
                    // allowMainThreadQueries lets the insert and the day query block the calling
                    // thread, even Main. fallbackToDestructiveMigration rebuilds the table on a
                    // version change that has no migration, and this drops saved diaries.
                    instance = Room.databaseBuilder(
                        context,
                        BabyDateBase::class.java,
                        "baby.db"
                    ).allowMainThreadQueries()
                        .fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }
    }
}
