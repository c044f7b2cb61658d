// Stand-in for com.allen.library.shape.ShapeConstraintLayout (ShapeView library): solid rounded background.
package com.allen.library.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lansadex.lib_base.R

class ShapeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        applyShape(attrs)
    }
}

/** Sets a GradientDrawable background from app:shape_solidColor and app:shape_radius. */
internal fun View.applyShape(attrs: AttributeSet?) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
    // Reads only solid colour and radius; the library also applies stroke, gradient and
    // pressed-state attributes.
    if (a.hasValue(R.styleable.ShapeView_shape_solidColor) || a.hasValue(R.styleable.ShapeView_shape_radius)) {
        background = GradientDrawable().apply {
            setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0))
            cornerRadius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        }
    }
    a.recycle()
}
