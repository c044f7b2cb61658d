// Stand-in for com.yalantis.ucrop.UCrop (uCrop library): builds the intent for UCropActivity and reads its result.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

/**
 * UCrop.Options here only holds colour, grid and compression settings, and UCrop has no
 * aspect-ratio or maximum-size setters, unlike the uCrop library, which offers both; the request
 * code 69, the error result 96 and the output and error readers match the library.
 */
class UCrop private constructor(source: Uri, destination: Uri) {
    private val intent = Intent().putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination)

    fun withOptions(options: Options) = apply { intent.putExtras(options.bundle) }

    fun start(activity: Activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity::class.java), REQUEST_CROP)
    }

    class Options {
        val bundle = Bundle()

        fun setStatusBarColor(color: Int) = bundle.putInt(STATUS_BAR_COLOR, color)
        fun setToolbarColor(color: Int) = bundle.putInt(TOOLBAR_COLOR, color)
        fun setToolbarWidgetColor(color: Int) = bundle.putInt(TOOLBAR_WIDGET_COLOR, color)
        fun setLogoColor(color: Int) = bundle.putInt(LOGO_COLOR, color)
        fun setCropFrameColor(color: Int) = bundle.putInt(CROP_FRAME_COLOR, color)
        fun setActiveControlsWidgetColor(color: Int) = bundle.putInt(ACTIVE_COLOR, color)
        fun setRootViewBackgroundColor(color: Int) = bundle.putInt(ROOT_BG_COLOR, color)
        fun setShowCropGrid(show: Boolean) = bundle.putBoolean(SHOW_GRID, show)
        fun setCompressionQuality(quality: Int) = bundle.putInt(QUALITY, quality)
        fun setCompressionFormat(format: Bitmap.CompressFormat) = bundle.putString(FORMAT, format.name)

        companion object {
            const val STATUS_BAR_COLOR = "ucrop.StatusBarColor"
            const val TOOLBAR_COLOR = "ucrop.ToolbarColor"
            const val TOOLBAR_WIDGET_COLOR = "ucrop.ToolbarWidgetColor"
            const val LOGO_COLOR = "ucrop.LogoColor"
            const val CROP_FRAME_COLOR = "ucrop.CropFrameColor"
            const val ACTIVE_COLOR = "ucrop.ActiveControlsWidgetColor"
            const val ROOT_BG_COLOR = "ucrop.RootViewBackgroundColor"
            const val SHOW_GRID = "ucrop.ShowCropGrid"
            const val QUALITY = "ucrop.CompressionQuality"
            const val FORMAT = "ucrop.CompressionFormatName"
        }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "ucrop.OutputUri"
        const val EXTRA_ERROR = "ucrop.Error"

        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as Throwable?
    }
}
