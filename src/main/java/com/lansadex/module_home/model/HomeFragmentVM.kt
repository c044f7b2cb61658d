/*
 * Builds a list of diary entries for every day of the current month and passes it to a callback
 * each time the stored rows change. getThisMonthDiaryBean collects the database Flow for the
 * current year and month. On the main dispatcher it turns each emission into one bean per calendar
 * day. Days with a stored row use that row, and the other days get an empty placeholder.
 */
package com.lansadex.module_home.model

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.room.BabyDiaryBean
import com.lansadex.module_home.room.DataUtil
import com.lansadex.module_home.util.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class HomeFragmentVM : BaseViewModel() {
    companion object{
        /**
         * Read with month - 1 below, so the month from DateUtil must be in 1..12; a value of 0 or
         * 13 throws an index error.
         */
        val monthEns = listOf(
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
        )
    }

    /** The collector of the last call; a new view's call cancels the one of the view before. */
    private var monthJob: Job? = null

    fun getThisMonthDiaryBean(callback: (List<BabyDiaryBean>) -> Unit) {
        monthJob?.cancel()
        monthJob = viewModelScope.launch {
            DataUtil.queryBabyDiaryByYearMonth(
                year = DateUtil.getCurrentYear(),
                month = DateUtil.getCurrentMonth()
            ).collectLatest { hadWriteList ->
                withContext(Dispatchers.Main) {

                    // Keyed by day, so if two stored rows share a day, the one later in the query
                    // result wins.
                    val hadWriteMap = hashMapOf<Int,BabyDiaryBean>()
                    for (babyDiaryBean in hadWriteList) {
                        hadWriteMap[babyDiaryBean.day]=babyDiaryBean
                    }

                    // One entry per day of the current month; days without a saved diary get an empty bean
                    val currentData = mutableListOf<BabyDiaryBean>()
                    val month = DateUtil.getCurrentMonth()
                    val year = DateUtil.getCurrentYear()
                    val lastDay = DateUtil.getLastDayOfMonth()

                    // A 30-day month gives 30 entries, and day i ends up at index i - 1.
                    for (i in 1..lastDay) {
                        val currentDiaryBean = hadWriteMap[i] ?: BabyDiaryBean(
                            year = year,
                            month = month,
                            day = i,
                            monthEn = monthEns[month - 1],
                            img = "",
                            content = "",
                            hadWrite = false
                        )
                        currentData.add(currentDiaryBean)
                    }
                    // Runs inside withContext(Main), so the callback may touch views directly.
                    callback.invoke(currentData)
                }
            }

        }
    }
}
