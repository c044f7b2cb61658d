// Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView library).
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(internal val context: Context, internal val selectListener: OnTimeSelectListener) {
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null
    internal var date: Calendar = Calendar.getInstance()
    internal var outSideCancelable = true
    internal var textSize = 18
    internal var textColor = Color.BLACK
    internal var bgColor = Color.WHITE
    internal var gravity = Gravity.CENTER

    fun setLayoutRes(res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }

    fun setRangDate(start: Calendar, end: Calendar) = apply { startDate = start; endDate = end }

    fun setDate(date: Calendar) = apply { this.date = date }

    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }

    fun setContentTextSize(size: Int) = apply { textSize = size }

    fun setTextColorCenter(color: Int) = apply { textColor = color }

    fun setBgColor(color: Int) = apply { bgColor = color }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    // The wheel is a DatePicker (year, month, day), which has no label, spacing, wrap or in-window mode to set.
    fun setType(type: BooleanArray) = this

    fun isCenterLabel(center: Boolean) = this

    fun setLineSpacingMultiplier(multiplier: Float) = this

    fun isDialog(dialog: Boolean) = this

    fun isCyclic(cyclic: Boolean) = this

    fun build() = TimePickerView(this)
}
