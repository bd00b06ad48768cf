/*
 * Builds a date picker limited to the current month, writes the picked date into an EditText as
 * dd/MM/yyyy, and formats dates with the Indonesian locale. The dialog setup, the listener and the
 * formatters share the mutable cal field. setMinMaxDate replaces cal with a month-end Calendar,
 * and the date listener then overwrites it with the picked date, which getDateFormatDB reads.
 */
package com.ralrovik.srapp.util.view

import android.app.DatePickerDialog
import android.content.Context
import android.widget.EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerUtil(private val mContext: Context) {
    private var cal: Calendar = Calendar.getInstance()
    /**
     * day, month and year are read once at construction and set the dialog's initial selection.
     */
    private val day: Int = cal[Calendar.DAY_OF_MONTH]
    private val month: Int = cal[Calendar.MONTH]
    private val year: Int = cal[Calendar.YEAR]

    fun showDatePicker(mET: EditText): DatePickerDialog {
        val dpd = DatePickerDialog(mContext, DatePickerDialog.OnDateSetListener { _, yearPicker, monthPicker, dayOfMonth ->
            setStringShowingDate(yearPicker, monthPicker, dayOfMonth, mET)
        }, year, month, day)

        setMinMaxDate(dpd)

        return dpd
    }

    private fun setMinMaxDate(anDPD: DatePickerDialog) {
        // The minimum is the first day of this month, at the current time of day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
        anDPD.datePicker.minDate = cal.timeInMillis

        cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        anDPD.datePicker.maxDate = cal.timeInMillis
    }

    private fun setStringShowingDate(yearPicker: Int, monthPicker: Int, dayPicker: Int, anET: EditText) {
        cal.set(yearPicker, monthPicker, dayPicker)
        anET.setText(getFormatDate("dd/MM/yyyy", cal))
        anET.error = null
    }

    fun getDayAndDate(yyyyMMdd: String): String {
        val formatDb = SimpleDateFormat("yyyyMMdd", Locale("in"))
        val formatUi = SimpleDateFormat("EEEE, dd/MM/yyyy", Locale("in"))

        try {
            // Input that fails to parse, or parses to null, falls through to the empty-string
            // return.
            val resDB = formatDb.parse(yyyyMMdd)
            if (resDB != null) {
                return formatUi.format(resDB)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getDateFormatDB(): String {
        return getFormatDate("yyyyMMdd", cal)
    }

    private fun getFormatDate(anFormat: String, anCal: Calendar): String {
        return SimpleDateFormat(anFormat, Locale("in")).format(anCal.time)
    }
}
