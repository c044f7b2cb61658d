package com.galvivex.module_music.room

class DataUtil {
    companion object {
        private val musicDao: MusicDao = MusicDatabase.getInstance().musicDao()

        /**
         * Blocking query; the caller runs it off the main thread.
         */
        fun queryMusicKind(): MutableList<String> {
            return musicDao.queryMusicKind()
        }

        fun queryMusicByKind(kind: String): MutableList<MusicBean> {
            return musicDao.queryMusicByKind(kind)
        }
    }
}
