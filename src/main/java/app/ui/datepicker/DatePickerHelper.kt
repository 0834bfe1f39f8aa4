/*
 * Shows a date picker inside an AlertDialog and reports the chosen date to a callback as a Joda
 * LocalDate. showDatePicker inflates the picker, sets its start date and an optional upper limit,
 * and wires the buttons. It then creates the dialog, tints the picker dividers, sets the title and
 * shows the dialog. Only after show does it style the title views and set which of the day, month
 * and year spinners are visible. The spinners and title views are found by their framework ids in
 * the "android" package.
 */
package app.ui.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import timber.log.Timber
import org.joda.time.LocalDate
import app.ui.ColorIds
import app.ui.DimenIds
import app.ui.LayoutIds
import app.res.StringIds

object DatePickerHelper {

    private fun tintPickerDividers(context: Context, datePicker: DatePicker) {
        val resources = Resources.getSystem()

        // getIdentifier returns 0 when a name is absent; the nullable casts below let
        // setDividerColor skip any spinner that is not found.
        val dayId = resources.getIdentifier("day", "id", "android")
        val monthId = resources.getIdentifier("month", "id", "android")
        val yearId = resources.getIdentifier("year", "id", "android")

        val dayPicker = datePicker.findViewById(dayId) as NumberPicker?
        val monthPicker = datePicker.findViewById(monthId) as NumberPicker?
        val yearPicker = datePicker.findViewById(yearId) as NumberPicker?

        setDividerColor(context, dayPicker)
        setDividerColor(context, monthPicker)
        setDividerColor(context, yearPicker)
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun setDividerColor(context: Context, picker: NumberPicker?) {
        if (picker == null) return

        val count = picker.childCount
        for (i in 0 until count) {
            try {
                // The divider drawable is a private field of NumberPicker, so it is replaced by reflection
                val selectionDivider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From API S a missing field gives null and the safe calls skip it; on older
                    // versions getDeclaredField throws NoSuchFieldException, which the catch logs.
                    picker.javaClass.declaredFields.find { it?.name == "mSelectionDivider" }
                } else {
                    picker.javaClass.getDeclaredField("mSelectionDivider")
                }
                selectionDivider?.isAccessible = true
                val colorDrawable = ColorDrawable(ContextCompat.getColor(context, ColorIds.backgroundColor))
                selectionDivider?.set(picker, colorDrawable)
                picker.invalidate()
            } catch (e: Exception) {
                // Timber.tag applies only to the next log call, so it must come right before
                // Timber.w.
                Timber.tag("setDividerColor")
                Timber.w(e)
            }
        }
    }

    private fun styleDialog(context: Context, datePickerDialog: AlertDialog) {
        try {
            val titleDivider =
                datePickerDialog.findViewById<View>(
                    datePickerDialog.context.resources.getIdentifier(
                        "android:id/titleDivider", null, null
                    )
                )
            titleDivider?.setBackgroundColor(ContextCompat.getColor(context, ColorIds.backgroundColor))

            val resources = Resources.getSystem()
            val alertTitleId = resources.getIdentifier("alertTitle", "id", "android")
            val titleDialog = datePickerDialog.findViewById<TextView>(alertTitleId)

            titleDialog?.apply {
                setTextColor(ContextCompat.getColor(context, ColorIds.backgroundColor))
                // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.defaultSpacing))
            }
        } catch (e: Exception) {
            // Any styling failure is only logged, and the dialog stays shown with its default
            // look.
            Timber.e(e)
        }
    }

    /**
     * Each false flag hides that spinner with GONE; by default all three are shown.
     */
    data class Config(
        val showDay: Boolean = true,
        val showMonth: Boolean = true,
        val showYear: Boolean = true
    )

    private fun onPositiveClick(
        datePicker: DatePicker,
        listener: (DatePicker, LocalDate) -> Unit,
        di: DialogInterface,
        i: Int
    ) {
        /**
         * DatePicker months run from 0 and Joda months from 1, so picker month 2 becomes LocalDate
         * month 3 (March).
         */
        listener.invoke(
            datePicker,
            LocalDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
        )
    }

    private fun applyVisibility(datePicker: DatePicker, config: Config) {
        val resources = Resources.getSystem()

        val dayId = resources.getIdentifier("day", "id", "android")
        val monthId = resources.getIdentifier("month", "id", "android")
        val yearId = resources.getIdentifier("year", "id", "android")

        val monthPicker = datePicker.findViewById<NumberPicker>(monthId)
        val dayPicker = datePicker.findViewById<NumberPicker>(dayId)
        val yearPicker = datePicker.findViewById<NumberPicker>(yearId)

        monthPicker.visibility =
            if (config.showMonth) View.VISIBLE else View.GONE
        dayPicker.visibility =
            if (config.showDay) View.VISIBLE else View.GONE
        yearPicker.visibility =
            if (config.showYear) View.VISIBLE else View.GONE
    }

    fun showDatePicker(
        context: Context,
        listener: (DatePicker, LocalDate) -> Unit,
        @StringRes title: Int,
        date: LocalDate,
        config: Config = Config(),
        allowFutureDates: Boolean = true
    ): DatePicker {
        // The layout's root must be a DatePicker, or the cast below throws ClassCastException.
        val view = LayoutInflater.from(context).inflate(LayoutIds.primaryLayout, null, false)
        val datePicker = view as DatePicker
        // The reverse of the conversion in onPositiveClick: Joda month 3 is set as picker month 2.
        datePicker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
        if (!allowFutureDates) {
            // The upper limit is the current time, so today is the latest date that can be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }

        val alertDialogBuilder = AlertDialog.Builder(context).apply {
            setView(view)
            setPositiveButton(context.getString(StringIds.positiveButton)) { di, i ->
                onPositiveClick(datePicker, listener, di, i)
            }
            // A null listener means the negative button only dismisses the dialog and the callback
            // is never invoked.
            setNegativeButton(context.getString(StringIds.negativeButton), null)
        }

        val datePickerDialog = alertDialogBuilder.create()
        tintPickerDividers(context, datePicker)
        datePickerDialog.setTitle(title)
        datePickerDialog.show()
        // Runs after show, so the title and divider views are looked up in the dialog that is
        // already on screen.
        styleDialog(context, datePickerDialog)
        applyVisibility(datePicker, config)
        // The returned picker lets the caller read or change the date while the dialog is open.
        return datePicker
    }
}
