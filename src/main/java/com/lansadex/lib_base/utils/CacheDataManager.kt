package com.lansadex.lib_base.utils

import android.content.Context

object CacheDataManager {

    // Empties the internal and external cache folders, keeping the folders themselves.
    fun clearAllCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
