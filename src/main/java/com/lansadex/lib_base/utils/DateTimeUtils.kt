/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone; toDate uses
 * yyyy-MM-dd, so 0 gives 1970-01-01 in UTC.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    fun toDate(millis: Long): String = toDateTime(millis, "yyyy-MM-dd")

    fun toDateTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
