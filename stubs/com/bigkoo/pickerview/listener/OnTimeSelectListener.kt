// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView library).
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View)
}
