/*
 * Row of the sticker table, where idx is a fixed key that is not generated.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sticker")
data class StickerEntity(
    @PrimaryKey
    val idx: Int,
    val img: String,
    val classfy: String
)
