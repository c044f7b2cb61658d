package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A drawable placed on a StickerView; bounds is its place in the view. */
class DrawableSticker(val drawable: Drawable) {
    val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())

    fun draw(canvas: Canvas) {
        drawable.setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
        drawable.draw(canvas)
    }
}
