/*
 * Single-method callback that receives the clicked item; being a fun interface, a lambda can stand
 * in for it.
 */
package com.lansadex.lib_base.adapter.listener

fun interface OnItemClickListener<T> {
    fun onClick(item: T)
}
