/*
 * Lists month numbers, each row showing how many diaries exist for that month of the adapter's
 * year. Each bound row runs one collector on the lifecycle scope, kept in the view tag so
 * rebinding or recycling can cancel it.
 */
package com.lansadex.module_home.adapter

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ItemMonthDiaryBinding
import com.lansadex.module_home.room.DataUtil
import com.lansadex.module_home.util.DateUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectMonthAdapter(private val lifecycleScope: LifecycleCoroutineScope) :
    BaseRvAdapter<Int>() {

    /**
     * Starts at the current year; assigning a new year rebinds every row so each collector
     * restarts for that year.
     */
    var year = DateUtil.getCurrentYear()
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    override fun onBind(itemView: View, item: Int) {
        val binding = ItemMonthDiaryBinding.bind(itemView)

        binding.tvMonth.text = "${item}月"

        // 获取日记总数
        // The row's earlier collector is cancelled first, so only this month and year write its count.
        (itemView.tag as? Job)?.cancel()
        itemView.tag = lifecycleScope.launch {
            // collectLatest updates the count each time the query emits, not just once.
            DataUtil.queryBabyDiaryByYearMonth(year, item).collectLatest {
                if (it.isNotEmpty()) {
                    binding.tvCount.text = "${it.size}篇日记"
                } else {
                    binding.tvCount.text = "0篇日记"
                }
            }
        }
    }

    /**
     * Recycled rows stop collecting, so off-screen rows hold no live query.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView.tag as? Job)?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.item_month_diary
}
