/*
 * Builds uCrop options with a white toolbar and status bar, black controls, a black background, no
 * crop grid and JPEG output at quality 80. Only the active-control tint comes from the caller.
 */
package com.lansadex.module_home.util

import android.graphics.Bitmap
import android.graphics.Color
import com.yalantis.ucrop.UCrop

class UcropOptions {

    fun whiteStyle(primaryColor:Int): UCrop.Options {
        // A new Options object is made on each call, so a caller can change it without affecting
        // others.
        val options = UCrop.Options()
        options.setStatusBarColor(Color.WHITE)
        options.setToolbarColor(Color.WHITE)
        options.setToolbarWidgetColor(Color.BLACK) // 设置顶部栏按钮颜色（文字颜色）
        options.setLogoColor(Color.BLACK)
        options.setCropFrameColor(Color.WHITE)
        options.setActiveControlsWidgetColor(primaryColor)
        options.setRootViewBackgroundColor(Color.BLACK)
        options.setShowCropGrid(false)
        options.setCompressionQuality(80)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)

        return options
    }
}
