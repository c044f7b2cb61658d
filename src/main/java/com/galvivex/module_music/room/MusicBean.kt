package com.galvivex.module_music.room

/**
 * Names match the table_music columns queried in MusicDao; all may be null.
 */
data class MusicBean(
    val id: Int?,
    val oss_file: String?,
    val name: String?,
    val kind_fst: String?,
    val kind_scd: String?
)
