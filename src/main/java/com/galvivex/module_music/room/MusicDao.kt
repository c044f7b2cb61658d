package com.galvivex.module_music.room

import androidx.room.Dao
import androidx.room.Query

/**
 * DISTINCT returns each kind_scd once, as MusicFragment's last-kind check needs; "= :kind" never
 * matches a null kind_scd.
 */
@Dao
interface MusicDao {
    /**
     * Query music kind
     *
     * 查询音频种类
     */
    @Query("SELECT DISTINCT kind_scd FROM table_music")
    fun queryMusicKind(): MutableList<String>

    /**
     * Query music by kind
     *
     * 根据音频种类查询音频
     */
    @Query("SELECT * FROM table_music WHERE kind_scd = :kind")
    fun queryMusicByKind(kind: String): MutableList<MusicBean>

}
