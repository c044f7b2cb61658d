/*
 * Builds a BaseAdAdapter from a layout id and a bind lambda, so a list with ads needs no named
 * subclass; the lambda receives each data row's view and item.
 */
package com.lansadex.lib_base.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity

object AdapterUtils {
    fun <T> createAdRvAdapter(
        layoutId: Int,
        activity: FragmentActivity,
        adTag: String,
        bind: (View, T) -> Unit
    ): BaseAdAdapter<T> = object : BaseAdAdapter<T>(activity, adTag) {
        override fun getLayoutId() = layoutId

        override fun onBind(itemView: View, item: T) = bind(itemView, item)
    }
}
