// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView library).
package com.bigkoo.pickerview.listener

import android.view.View

fun interface CustomListener {
    fun customLayout(v: View)
}
