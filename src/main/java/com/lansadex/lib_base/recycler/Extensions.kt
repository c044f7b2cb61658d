package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import android.view.View

fun Context.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, cls).apply(block))
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

// Stand-in for the string decoder: it returns its input unchanged.
fun String.decrypt1(): String = this
