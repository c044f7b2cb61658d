/*
 * Keeps a list of DrawableStickers drawn after the children, so they sit on top, and outlines the
 * selected one in white. A down over a sticker is intercepted from the children and selects the
 * topmost hit. Moves then shift the selected sticker by the finger's change since the previous
 * event.
 */
package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** Draws stickers over its children; a tap selects a sticker, a drag moves the selected one. */
class StickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val stickers = arrayListOf<DrawableSticker>()
    private var selected: DrawableSticker? = null
    private var lastX = 0f
    private var lastY = 0f
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }

    fun addSticker(sticker: DrawableSticker) {
        // Centres using the current size: a 100-pixel-wide sticker in a 500-pixel view gets left
        // 200; before layout the width is 0, giving negative offsets.
        sticker.bounds.offsetTo((width - sticker.bounds.width()) / 2, (height - sticker.bounds.height()) / 2)
        stickers.add(sticker)
        invalidate()
    }

    fun remove(sticker: DrawableSticker) {
        stickers.remove(sticker)
        if (selected == sticker) selected = null
        invalidate()
    }

    fun clearSelect() {
        selected = null
        invalidate()
    }

    /**
     * Searches from the end, so the sticker added last, which is drawn on top, wins an overlapping
     * tap.
     */
    private fun find(x: Float, y: Float) = stickers.lastOrNull { it.bounds.contains(x, y) }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        selected?.let { canvas.drawRect(it.bounds, framePaint) }
    }

    override fun onInterceptTouchEvent(event: MotionEvent) =
        event.actionMasked == MotionEvent.ACTION_DOWN && find(event.x, event.y) != null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected = find(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> selected?.let {
                it.bounds.offset(event.x - lastX, event.y - lastY)
                invalidate()
            }
        }
        // Updated on every event, including down, so the first move is measured from the
        // touch-down point.
        lastX = event.x
        lastY = event.y
        return selected != null
    }
}
