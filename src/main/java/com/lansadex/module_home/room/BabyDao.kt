/*
 * Room access to diary rows: a month query returned as a Flow that emits again when the table
 * changes, an insert, and a blocking query for one day.
 */
package com.lansadex.module_home.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BabyDao {
    @Query("SELECT * FROM BabyDiaryBean WHERE year = :year AND month = :month")
    fun queryBabyDiaryByYearMonth(year: Int, month: Int): Flow<List<BabyDiaryBean>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBabyDiary(babyDiaryBean: BabyDiaryBean)

    /**
     * Returns a list because nothing in the schema limits a day to one row.
     */
    @Query("SELECT * FROM BabyDiaryBean WHERE year = :year AND month = :month AND day = :day")
    fun queryBabyDiaryByYearMonthDay(year: Int, month: Int, day: Int): List<BabyDiaryBean>
}
