/*
 * A Room row in table_music for one song; the DAO groups songs by kind_scd.
 */
package com.galvivex.module_music.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_music")
data class MusicBean(
    @PrimaryKey
    val id: Int?,
    val oss_file: String?,
    val name: String?,
    val kind_fst: String?,
    val kind_scd: String?
)
