/*
 * Feeds a list of dates to an ArrayAdapter and renders the closed row and the dropdown rows
 * through one shared method, writing the formatted day into the layout's text1 view.
 */
package app.order.pickup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Spinner rows for the days a store takes orders, each shown as e.g. "Monday, June 3".
 */
class DayAdapter(
    context: Context,
    private val resource: Int,
    days: List<LocalDate>,
) : ArrayAdapter<LocalDate>(context, resource, days) {

    /**
     * Without a locale argument the pattern uses the device's default locale, so day and month
     * names follow the phone's language.
     */
    private val formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d")

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(android.R.id.text1)?.text = getItem(position)?.format(formatter) ?: ""
        return view
    }
}
