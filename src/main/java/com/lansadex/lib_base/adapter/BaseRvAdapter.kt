/*
 * Base RecyclerView adapter that keeps items in a public mutable list and inflates the layout from
 * getLayoutId for every row. Each row's view and item are passed to onBind. setNewData replaces
 * the whole list and redraws every row. Binding also sets a row click that goes to onItemClick,
 * which subclasses may extend before the listener from setOnClickListener runs.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRvAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val data = mutableListOf<T>()
    private var listener: ((T) -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun onBind(itemView: View, item: T)

    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        this.listener = listener
    }

    protected open fun onItemClick(item: T) {
        listener?.invoke(item)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The item is captured at bind time, so a click reports the item this row showed when it
        // was last bound.
        holder.itemView.setOnClickListener { onItemClick(item) }
        onBind(holder.itemView, item)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
