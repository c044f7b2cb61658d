/*
 * Reads every sticker row as a Flow that emits again when the table changes.
 */
package com.lansadex.module_home.room

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface StickerDao {
    @Query("SELECT * FROM sticker")
    fun getAll(): Flow<List<StickerEntity>>
}
