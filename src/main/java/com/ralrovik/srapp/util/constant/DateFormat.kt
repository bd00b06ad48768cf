/*
 * Collects date and time patterns in Java's pattern letter syntax, where MM is the month, mm the
 * minute, HH the 24-hour hour, and hh the 12-hour hour with aa as the AM/PM marker.
 */
package com.ralrovik.srapp.util.constant

object DateFormat {
    const val DEFAULT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ"
    const val CHART_FORMAT = "dd MMM"
    const val SERVER_FORMAT = "yyyy-MM-dd"
    const val SERVER_FORMAT_2 = "yyyy-MM-dd HH:mm:ss"
    const val SERVER_FORMAT_3 = "yyyy-MM-dd HH.mm"
    const val SERVER_FORMAT_4 = "yyyy-MM-dd HH:mm:ss.SSS"
    const val DAY_FORMAT = "dd"
    const val DAY_MONTH_FORMAT = "dd MMMM"
    const val MY_CAR_FORMAT = "dd/MM/yy"
    const val STOCK_FORMAT = "EEE, dd MMM yyyy"
    const val ORDER_DETAIL_FORMAT = "dd MMM yyyy, hh:mm aa"
    const val PROMOTION_END_DATE_FORMAT = "dd-MM-yyyy"
    const val PROMOTION_END_DATE_DETAIL_FORMAT = "dd MMM yyyy"
    const val DATE_PICKER_FORMAT = "dd/MM/yyyy"
    const val TIME_FORMAT = "HH:mm"

    /**
     * This is the same pattern as DATE_PICKER_FORMAT, giving two-digit day, two-digit month and
     * four-digit year separated by slashes.
     */
    const val DATE_EVENT_FORMAT = "dd/MM/yyyy"
    const val PROFILE_FORMAT = "dd MMMM yyyy"
}
