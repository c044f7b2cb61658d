/*
 * Static entry point to the diary DAO. The companion builds the database once from the application
 * context and passes each call through unchanged.
 */
package com.lansadex.module_home.room

import com.lansadex.lib_base.app.BaseApplication
import kotlinx.coroutines.flow.Flow

class DataUtil {
    companion object {
        /**
         * Runs when the companion is first touched, so the application must already be set or the
         * !! throws at that point.
         */
        private val babyBase: BabyDateBase =
            BabyDateBase.getInstance(BaseApplication.getApplication()!!)
        private val babyDao: BabyDao = babyBase.getBabyDao()

        fun queryBabyDiaryByYearMonth(year: Int, month: Int): Flow<List<BabyDiaryBean>> {
            return babyDao.queryBabyDiaryByYearMonth(year, month)
        }

        /**
         * The insert and the day query block the caller's thread, which the database permits
         * through allowMainThreadQueries.
         */
        fun insertBabyDiary(babyDiaryBean: BabyDiaryBean) {
            babyDao.insertBabyDiary(babyDiaryBean)
        }

        fun queryBabyDiaryByYearMonthDay(year: Int, month: Int, day: Int): List<BabyDiaryBean> {
            return babyDao.queryBabyDiaryByYearMonthDay(year, month, day)
        }
    }
}
