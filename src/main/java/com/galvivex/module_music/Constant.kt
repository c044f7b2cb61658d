/*
 * Holds the category images that MusicKindAdapter cycles through by row position.
 */
package com.galvivex.module_music

object Constant {
    val musicKindImage = listOf(
        R.mipmap.aa_pic_gangqin,
        R.mipmap.aa_pic_qingyinyue,
        R.mipmap.aa_pic_erge,
        R.mipmap.aa_pic_xiaotiqin,
        R.mipmap.aa_pic_ziranyin,
        R.mipmap.aa_pic_dongwujiaosheng,
        R.mipmap.aa_pic_wodeyinyue,
    )
}
