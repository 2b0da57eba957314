/*
 * Combines three PickerView columns into a day, month and year selector whose choices are copied
 * into one shared Calendar. Days and years arrive as text and are parsed as integers, while months
 * are matched against German short month names. A month or year change clamps the day first, then
 * updates the calendar, then rebuilds the day column for the new month length. The confirm key
 * moves focus from day to month to year, and on the year column it passes the calendar's time to
 * onConfirm.
 */
package de.ixviren.account.tv.ui.registration.picker

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.ixviren.account.R
import input.KeyEventHelper
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var dayPicker: PickerView
    private lateinit var monthPicker: PickerView
    private lateinit var yearPicker: PickerView
    private var focusedPicker: PickerView? = null

    /**
     * Years run from the current year minus 96 to the current year minus 16, which gives 81
     * entries.
     */
    private var maxYear = Calendar.getInstance().get(Calendar.YEAR) - 16
    private var minYear = Calendar.getInstance().get(Calendar.YEAR) - 96
    private var selectedDay = 1
    private var selectedMonth = 1
    private var selectedYear = minYear
    /**
     * Starts at the current date and time, and the pickers change only day, month and year, so the
     * confirmed Date keeps the time of day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Month text from the month picker must equal one of these entries, because its index is found
     * with indexOf.
     */
    private val monthNames = DateFormatSymbols(Locale.GERMANY).shortMonths

    var onConfirm: ((Date) -> Unit)? = null
    var onFocused: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tv_layout_date_picker, this, true)

        dayPicker = findViewById(R.id.day_selector)
        monthPicker = findViewById(R.id.month_selector)
        yearPicker = findViewById(R.id.year_selector)

        orientation = HORIZONTAL

        dayPicker.onItemSelected = { selectedDay = it.toInt().also { calendar.set(Calendar.DAY_OF_MONTH, it) } }
        dayPicker.onPickerSelected = { focusPicker(it) }

        // clampSelectedDay runs before the month is written, so the calendar still holds the old
        // month when the two lengths are compared.
        monthPicker.onItemSelected = {
            selectedMonth = monthNames.indexOf(it)
            clampSelectedDay()
            calendar.set(Calendar.MONTH, selectedMonth)
            refreshDayPicker()
        }
        monthPicker.onPickerSelected = { focusPicker(it) }

        yearPicker.onItemSelected = {
            selectedYear = it.toInt()
            clampSelectedDay()
            calendar.set(Calendar.YEAR, selectedYear)
            refreshDayPicker()
        }
        yearPicker.onPickerSelected = { focusPicker(it) }

        populatePickers()
    }

    /**
     * When the newly chosen month is shorter than the calendar's current month, this lowers the
     * calendar's day and the chosen day to the new length, so the later set of month or year
     * cannot roll into the next month. Example: on 31 January, choosing February in a 28-day year
     * compares 28 < 31. The calendar moves to 28 January, and the day picker moves to 28, before
     * February is set.
     */
    private fun clampSelectedDay(): Boolean {
        val cal = Calendar.getInstance().also {
            // workaround. setting date first to the 1. of month to be able to change year + month information without issue
            it.set(Calendar.DAY_OF_MONTH, 1)
            it.set(Calendar.YEAR, selectedYear)
            it.set(Calendar.MONTH, selectedMonth)
        }
        var refreshDays = false
        if (cal.getActualMaximum(Calendar.DAY_OF_MONTH) < calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            calendar.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            if (selectedDay > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                selectedDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                dayPicker.setSelection(cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                refreshDays = false
            }
        }
        return refreshDays
    }

    /**
     * onFocused fires only while no picker has been focused yet. Later calls only move the
     * highlight from the previous picker to the new one.
     */
    private fun focusPicker(picker: PickerView) {
        if (focusedPicker == null) {
            onFocused?.invoke()
        }
        focusedPicker?.isSelected = false
        picker.isSelected = true
        focusedPicker = picker
    }

    private fun populatePickers() {
        val dayList = IntRange(1, 31).toMutableList()
        dayPicker.setItems(dayList.size, dayList)
        dayPicker.setSelection(selectedDay - 1)

        // shortMonths carries a thirteenth entry, which take(12) drops.
        val monthList = monthNames.take(12).toMutableList()
        monthPicker.setItems(12, monthList)
        monthPicker.setSelection(selectedMonth)

        val yearList = IntRange(minYear, maxYear).toMutableList()
        yearPicker.setItems(yearList.size, yearList)
        yearPicker.setSelection(0)
    }

    private fun refreshDayPicker() {
        // Keeps the day currently shown and reselects it after the list is rebuilt as 1 to the
        // calendar month's length.
        val selectedDay = dayPicker.getSelectedValue() as Int
        val dayList = IntRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toMutableList()
        dayPicker.setItems(dayList.size, dayList)
        dayPicker.setSelection(selectedDay)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (KeyEventHelper.isConfirmKey(event)) {
            when (focusedPicker) {
                dayPicker -> {
                    monthPicker.requestFocus()
                    return true
                }
                monthPicker -> {
                    yearPicker.requestFocus()
                    return true
                }
                else -> onConfirm?.let {
                    focusedPicker?.isSelected = false
                    it.invoke(calendar.time)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    companion object
}
