package com.lansadex.module_home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /** How many CJK characters fit on one line at the current width. */
    val maxCharactersInSingleLine: Int
        get() = paint.breakText(SAMPLE, true, (width - totalPaddingLeft - totalPaddingRight).toFloat(), null)

    private companion object {
        val SAMPLE = "日".repeat(500)
    }
}
