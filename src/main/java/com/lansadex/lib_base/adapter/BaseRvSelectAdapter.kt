/*
 * Adds a single selected item to BaseRvAdapter: a row click selects it, compared by equality, and
 * redraws every row before the click listener is called.
 */
package com.lansadex.lib_base.adapter

abstract class BaseRvSelectAdapter<T> : BaseRvAdapter<T>() {
    private var selected: T? = null

    fun isSelected(item: T) = item == selected

    fun selectItem(item: T) {
        selected = item
        notifyDataSetChanged()
    }

    override fun onItemClick(item: T) {
        selectItem(item)
        super.onItemClick(item)
    }
}
