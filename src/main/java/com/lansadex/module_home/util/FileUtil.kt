/*
 * Helpers for image files: write a bitmap as PNG under the app cache, read an image's pixel size
 * without loading its pixels, and scale a bitmap and save it on the IO dispatcher, then hand the
 * file back on the main thread.
 */
package com.lansadex.module_home.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileUtil {

    fun saveBitmapToCache(context: Context, bitmap: Bitmap, fileName: String): String {
        val appCacheDir = File(context.cacheDir, AppUtils.getAppName())
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs()
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        val imageFile = File(appCacheDir, fileName)
        try {
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The path is returned even when the write threw and the error was only logged.
        return imageFile.absolutePath
    }

    fun getDropboxIMGSize(uri: Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        // Only the image header is decoded; if decoding fails, outWidth and outHeight stay at -1.
        options.inJustDecodeBounds = true
        // The uri must carry a file path, or the !! throws.
        val file = File(uri.path!!)
        BitmapFactory.decodeFile(file.absolutePath, options)
        val height = options.outHeight
        val width = options.outWidth
        return Pair(width, height)
    }

    fun compressImage(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        context: Context,
        originBitmap: Bitmap,
        width: Int,
        height: Int,
        quality: Int,
        childName: String,
        callbacks: (File) -> Unit
    ) {
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            val path: String = context.cacheDir.path
            val file = File(path, childName)
            val compressBitmap = Bitmap.createScaledBitmap(originBitmap, width, height, true)
            FileOutputStream(file).use { compressBitmap.compress(Bitmap.CompressFormat.PNG, quality, it) }
            // The callback runs on the main thread before both bitmaps are recycled, so it must
            // not keep using originBitmap after it returns.
            withContext(Dispatchers.Main) {
                callbacks.invoke(file)
            }
            originBitmap.recycle()
            compressBitmap.recycle()
        }
    }
}
