/*
 * Builds its three child views in code, with padding of 12dp converted to pixels, and fills icon,
 * title and right text from the tb_ XML attributes. The right text is hidden while empty. Tapping
 * the icon runs the listener from setLeftIconClick when one is set. Otherwise it walks the context
 * wrappers to the hosting activity and finishes it.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lansadex.lib_base.R

/** Title bar: back icon on the left, centred title, optional text on the right. */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * At density 3.0 this is 36 pixels.
     */
    private val pad = (12 * resources.displayMetrics.density).toInt()
    private val leftIcon = ImageView(context).apply { setPadding(pad, pad, pad, pad) }
    private val titleView = TextView(context).apply {
        setTextColor(context.getColor(R.color.text_black))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
    private val rightText = TextView(context).apply {
        setTextColor(context.getColor(R.color.text_black))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setPadding(pad, pad, pad, pad)
    }
    private var leftClick: (() -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        leftIcon.setImageResource(a.getResourceId(R.styleable.TitleBar_tb_left_icon, R.drawable.ic_back))
        setTitle(a.getString(R.styleable.TitleBar_tb_title) ?: "")
        setRightText(a.getString(R.styleable.TitleBar_tb_right_text) ?: "")
        // recycle returns the TypedArray to its pool, so every attribute must be read before this
        // line.
        a.recycle()
        // -2 is WRAP_CONTENT; the gravities place the icon at the start, the title in the centre
        // and the text at the end.
        addView(leftIcon, LayoutParams(-2, -2, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(-2, -2, Gravity.CENTER))
        addView(rightText, LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
        leftIcon.setOnClickListener { leftClick?.invoke() ?: findActivity()?.finish() }
    }

    private fun findActivity(): Activity? {
        var c = context
        // A view's context may wrap the activity, so base contexts are unwrapped until an Activity
        // or a non-wrapper turns up; the latter gives null.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setRightText(text: String) {
        rightText.text = text
        rightText.isVisible = text.isNotEmpty()
    }

    fun setRightTextClick(listener: (TextView) -> Unit) {
        rightText.setOnClickListener { listener(rightText) }
    }

    fun setLeftIconClick(listener: () -> Unit) {
        leftClick = listener
    }
}
