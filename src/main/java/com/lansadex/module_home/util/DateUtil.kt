/*
 * Each method reads today's date from a new Calendar in the default time zone, so two separate
 * calls can fall on either side of midnight.
 */
package com.lansadex.module_home.util

import java.util.Calendar

object DateUtil {

    fun getLastDayOfMonth():Int{
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        // Sets the day to this month's real maximum, so a leap-year February gives 29.
        calendar.set(currentYear,currentMonth,calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar[Calendar.DAY_OF_MONTH]

    }

    fun getCurrentToday():Int{
        return Calendar.getInstance()[Calendar.DAY_OF_MONTH]
    }

    fun getCurrentMonth():Int{
        // Calendar months start at zero, so January returns 1.
        return Calendar.getInstance()[Calendar.MONTH]+1
    }

    fun getCurrentYear():Int{
        return Calendar.getInstance()[Calendar.YEAR]
    }
}
