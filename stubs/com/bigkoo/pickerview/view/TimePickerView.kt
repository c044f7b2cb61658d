// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView library): a Dialog with a spinner DatePicker.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.view.children
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar

class TimePickerView(private val builder: TimePickerBuilder) {
    private val context = builder.context
    private val root = LayoutInflater.from(context).inflate(builder.layoutRes, null)
    private val picker = DatePicker(context, null, 0, android.R.style.Widget_DatePicker)
    private val dialog = Dialog(context)

    init {
        builder.customListener?.customLayout(root)
        picker.calendarViewShown = false
        picker.spinnersShown = true
        builder.startDate?.let { picker.minDate = it.timeInMillis }
        builder.endDate?.let { picker.maxDate = it.timeInMillis }
        val d = builder.date
        picker.updateDate(d[Calendar.YEAR], d[Calendar.MONTH], d[Calendar.DAY_OF_MONTH])
        picker.setBackgroundColor(builder.bgColor)
        styleWheels(picker)
        val container = root.findViewById<ViewGroup?>(context.resources.getIdentifier("timepicker", "id", context.packageName))
        (container ?: root as ViewGroup).addView(picker, FrameLayout.LayoutParams(-2, -2, builder.gravity))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable)
    }

    private fun styleWheels(v: View) {
        if (v is NumberPicker) {
            v.textColor = builder.textColor
            v.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize.toFloat(), context.resources.displayMetrics)
        } else if (v is ViewGroup) {
            v.children.forEach(::styleWheels)
        }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun returnData() {
        // The picked date keeps the current time of day, and the listener gets the inflated layout
        // as its View, whereas the library passes the view given to show(View).
        val picked = Calendar.getInstance().apply { set(picker.year, picker.month, picker.dayOfMonth) }
        builder.selectListener.onTimeSelect(picked.time, root)
    }
}
