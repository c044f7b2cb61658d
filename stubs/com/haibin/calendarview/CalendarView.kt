// Stand-in for com.haibin.calendarview.CalendarView (CalendarView library): a drawn month grid, today marked.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min

class CalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val shown = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    private var selectedDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
    private var scrollable = true
    private var downX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setMonthViewScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /** month is 1-based */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        shown.set(year, month - 1, 1)
        selectedDay = day
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Height is fixed at seven tenths of the width, a header row plus six week rows, whereas
        // the library sizes rows from its calendar_height attribute.
        setMeasuredDimension(w, resolveSize(w * 7 / 10, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollable) return false
        if (event.action == MotionEvent.ACTION_DOWN) downX = event.x
        // A swipe wider than a quarter of the width moves one month, with no animation or
        // month-change callback, whereas the library pages a ViewPager and notifies its listener.
        if (event.action == MotionEvent.ACTION_UP && abs(event.x - downX) > width / 4) {
            shown.add(Calendar.MONTH, if (event.x < downX) 1 else -1)
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cw = width / 7f
        val rh = height / 7f
        val r = min(cw, rh) * 0.42f
        val textOffset = -(paint.ascent() + paint.descent()) / 2
        paint.color = Color.parseColor("#999999")
        "日一二三四五六".forEachIndexed { i, c -> canvas.drawText(c.toString(), cw * (i + 0.5f), rh * 0.5f + textOffset, paint) }
        val today = Calendar.getInstance()
        val thisMonth = today[Calendar.YEAR] == shown[Calendar.YEAR] && today[Calendar.MONTH] == shown[Calendar.MONTH]
        val first = shown[Calendar.DAY_OF_WEEK] - 1
        for (day in 1..shown.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            val cx = cw * ((first + day - 1) % 7 + 0.5f)
            val cy = rh * ((first + day - 1) / 7 + 1.5f)
            val isToday = thisMonth && day == today[Calendar.DAY_OF_MONTH]
            paint.color = Color.parseColor("#FF79AE")
            if (isToday) {
                canvas.drawCircle(cx, cy, r, paint)
            } else if (day == selectedDay) {
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(cx, cy, r, paint)
                paint.style = Paint.Style.FILL
            }
            paint.color = if (isToday) Color.WHITE else Color.parseColor("#333333")
            canvas.drawText(day.toString(), cx, cy + textOffset, paint)
        }
    }
}
