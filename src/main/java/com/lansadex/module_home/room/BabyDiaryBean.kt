/*
 * Room row for one diary day. A null id lets Room assign one on insert, and hadWrite is false for
 * the view model's placeholder days.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BabyDiaryBean(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var img: String,
    var content: String,
    var year: Int,
    var month: Int,
    var day: Int,
    var monthEn: String,
    var hadWrite: Boolean,
)
