/*
 * Shows a calendar with the diary entries of one month and lets the user pick another month from a
 * dialog. initView titles the screen with the current year and month and loads that month's
 * diaries. The toolbar's right text opens the month picker. Picking a month updates the title,
 * scrolls the calendar, reloads the diaries and closes the dialog. The dialog and the month click
 * handler share the chosen year through dialogAdapter.year, and diaryJob holds the single running
 * diary query.
 */
package com.lansadex.module_home.ui.activity

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseAdAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.R
import com.lansadex.module_home.adapter.SelectMonthAdapter
import com.lansadex.module_home.databinding.ActivityCalendarBinding
import com.lansadex.module_home.databinding.DialogSelectMonthBinding
import com.lansadex.module_home.databinding.ItemDiaryBinding
import com.lansadex.module_home.room.BabyDiaryBean
import com.lansadex.module_home.room.DataUtil
import com.lansadex.module_home.util.DateUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CalendarActivity : BaseActivity<BaseViewModel, ActivityCalendarBinding>(ActivityCalendarBinding::inflate) {
    /**
     * Reassigned each time initDialog runs, so the month click handler dismisses the dialog built
     * last.
     */
    private lateinit var dialogMonth: CustomDialog
    /**
     * Kept so a newly chosen month can cancel the previous month's query.
     */
    private var diaryJob: Job? = null
    /**
     * Lazy, so every dialog built reuses this one adapter and its year field.
     */
    private val dialogAdapter: SelectMonthAdapter by lazy { SelectMonthAdapter(lifecycleScope) }
    internal val diaryAdapter: BaseAdAdapter<BabyDiaryBean> by lazy {
        AdapterUtils.createAdRvAdapter<BabyDiaryBean>(R.layout.item_diary, this, "diary") { itemView, item ->
            val binding = ItemDiaryBinding.bind(itemView)
            LogUtils.d("test==", item.img)
            Glide.with(this@CalendarActivity).load(item.img).into(binding.ivImg)
            binding.tvContent.text = item.content
            // Shows the entry's year, month and day with Chinese unit suffixes.
            binding.tvDate.text = "${item.year}年${item.month}月${item.day}日"
        }
    }

    override fun initView() {

        setRootStatusBarPadding()
        binding.tb.setTitle("${DateUtil.getCurrentYear()}年${DateUtil.getCurrentMonth()}月")
        binding.tb.setRightTextClick { initDialog() }
        // The calendar then moves only through scrollToCalendar, which keeps it in step with the
        // title and the diary list.
        binding.calendarView.setMonthViewScrollable(false)
        initDialogAdapter()
        initDiaryAdapter()
    }

    private fun initDialog() {
        dialogMonth = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_select_month) {
            override fun onBind(dialog: CustomDialog, view: View) {
                val binding = DialogSelectMonthBinding.bind(view)
                // Local to each dialog build, so the picker always reopens at the current year.
                // The arrows move it by one with no bound.
                var year = DateUtil.getCurrentYear()
                binding.tvYear.text = year.toString() + "年"
                // Keep the adapter's year in step with the year shown in the dialog
                dialogAdapter.year = year
                binding.rvSelectMonth.adapter = dialogAdapter

                binding.ivClose.setOnClickListener { dialog.dismiss() }
                binding.ivLeft.setOnClickListener {
                    year--
                    binding.tvYear.text = "$year" + "年"
                    dialogAdapter.year = year
                }
                binding.ivRight.setOnClickListener {
                    year++
                    binding.tvYear.text = "$year" + "年"
                    dialogAdapter.year = year
                }
            }
        }).setMaskColor(Color.parseColor("#88000000")).show()
    }

    private fun initDialogAdapter() {
        // The twelve month numbers are the items, so a click hands the handler the month number
        // directly.
        dialogAdapter.setNewData((1..12).toList())
        dialogAdapter.setOnClickListener { month ->
            binding.tb.setTitle("${dialogAdapter.year}年${month}月")
            // Jumps to the first day of the chosen month.
            binding.calendarView.scrollToCalendar(dialogAdapter.year, month,1)
            updateDiaryData(dialogAdapter.year, month)
            dialogMonth.dismiss()
        }
    }

    private fun initDiaryAdapter() {
        binding.rvDiary.adapter = diaryAdapter
        // The first load matches the title set in initView.
        updateDiaryData(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth())
    }

    private fun updateDiaryData(year: Int, month: Int) {
        // Cancelling first stops an older month's emissions from overwriting the list after a
        // switch.
        diaryJob?.cancel()
        diaryJob = lifecycleScope.launch {
            // Each call replaces the previous month's collector; every emission from the query
            // replaces the whole list and the diary count.
            DataUtil.queryBabyDiaryByYearMonth(year, month).collectLatest {
                binding.tvAllDiary.text = "共${it.size}篇日记"
                diaryAdapter.setNewData(it)
            }
        }
    }
}
