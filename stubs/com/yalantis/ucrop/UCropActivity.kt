// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop library): the image with a draggable square frame; "裁剪" saves it.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yalantis.ucrop.UCrop.Options.Companion as Opt
import java.io.FileOutputStream
import kotlin.math.min

/**
 * Unlike the uCrop library's UCropActivity, where the user can zoom, rotate and pick aspect
 * ratios, this stub only lets a drag move a fixed square frame over the image scaled to fit the
 * view, the frame's side being 80% of the image's shorter fitted side. It ignores the logo colour,
 * and its success result carries only the output URI, without the aspect-ratio, size and offset
 * extras the library adds. Decode and save failures finish with RESULT_ERROR and the throwable, as
 * the library does.
 */
class UCropActivity : Activity() {
    private lateinit var cropView: CropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!
        val bitmap = runCatching {
            val b = if (source.scheme == "content") contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
            else BitmapFactory.decodeFile(source.path)
            b ?: throw IllegalArgumentException("Cannot decode $source")
        }.getOrElse { return fail(it) }
        window.statusBarColor = intent.getIntExtra(Opt.STATUS_BAR_COLOR, Color.BLACK)
        val widgetColor = intent.getIntExtra(Opt.TOOLBAR_WIDGET_COLOR, Color.BLACK)
        val pad = (12 * resources.displayMetrics.density).toInt()
        val title = TextView(this).apply { text = "裁剪图片"; setTextColor(widgetColor); setPadding(pad, pad, pad, pad) }
        val done = TextView(this).apply {
            text = "裁剪"
            setTextColor(intent.getIntExtra(Opt.ACTIVE_COLOR, widgetColor))
            setPadding(pad, pad, pad, pad)
            setOnClickListener { save() }
        }
        val bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(intent.getIntExtra(Opt.TOOLBAR_COLOR, Color.WHITE))
            addView(title, LinearLayout.LayoutParams(0, -2, 1f))
            addView(done)
        }
        cropView = CropView(this, bitmap, intent.getIntExtra(Opt.CROP_FRAME_COLOR, Color.WHITE), intent.getBooleanExtra(Opt.SHOW_GRID, true))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(intent.getIntExtra(Opt.ROOT_BG_COLOR, Color.BLACK))
            addView(bar, -1, -2)
            addView(cropView, LinearLayout.LayoutParams(-1, 0, 1f))
        })
    }

    private fun save() {
        runCatching {
            val output: Uri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)!!
            val format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(Opt.FORMAT) ?: "JPEG")
            val stream = if (output.scheme == "content") contentResolver.openOutputStream(output)!! else FileOutputStream(output.path)
            stream.use { cropView.crop().compress(format, intent.getIntExtra(Opt.QUALITY, 90), it) }
            output
        }.onSuccess {
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, it))
            finish()
        }.onFailure { fail(it) }
    }

    private fun fail(error: Throwable) {
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, error))
        finish()
    }

    /** Draws the bitmap fitted to the view and a square frame that a drag moves within the image. */
    private class CropView(context: Context, val bitmap: Bitmap, frameColor: Int, val grid: Boolean) : View(context) {
        private val imageRect = RectF()
        private val frame = RectF()
        private val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 3f; color = frameColor }
        private var lastX = 0f
        private var lastY = 0f

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            val scale = min(w / bitmap.width.toFloat(), h / bitmap.height.toFloat())
            imageRect.set(0f, 0f, bitmap.width * scale, bitmap.height * scale)
            imageRect.offset((w - imageRect.width()) / 2, (h - imageRect.height()) / 2)
            val half = min(imageRect.width(), imageRect.height()) * 0.4f
            frame.set(imageRect.centerX() - half, imageRect.centerY() - half, imageRect.centerX() + half, imageRect.centerY() + half)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null)
            canvas.drawRect(frame, paint)
            if (grid) for (i in 1..2) {
                val x = frame.left + frame.width() * i / 3
                val y = frame.top + frame.height() * i / 3
                canvas.drawLine(x, frame.top, x, frame.bottom, paint)
                canvas.drawLine(frame.left, y, frame.right, y, paint)
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_MOVE) {
                frame.offset(
                    (event.x - lastX).coerceIn(imageRect.left - frame.left, imageRect.right - frame.right),
                    (event.y - lastY).coerceIn(imageRect.top - frame.top, imageRect.bottom - frame.bottom)
                )
                invalidate()
            }
            lastX = event.x
            lastY = event.y
            return true
        }

        fun crop(): Bitmap {
            val scale = bitmap.width / imageRect.width()
            return Bitmap.createBitmap(
                bitmap, ((frame.left - imageRect.left) * scale).toInt(), ((frame.top - imageRect.top) * scale).toInt(),
                (frame.width() * scale).toInt(), (frame.height() * scale).toInt()
            )
        }
    }
}
