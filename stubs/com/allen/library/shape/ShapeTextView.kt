// Stand-in for com.allen.library.shape.ShapeTextView (ShapeView library): solid rounded background.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        applyShape(attrs)
    }
}
