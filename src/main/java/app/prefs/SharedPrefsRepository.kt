/*
 * Reads every entry of the "UserDefaults" shared preferences into a list of key/value items,
 * turning each stored value into its string form.
 */
package app.prefs

import android.content.Context
import app.db.migrations.AppContext
import app.util4.BasePresenter

class SharedPrefsRepository  : BasePresenter<Any>() {
    private val items = ArrayList<PrefItem>()
    private val prefsName = "UserDefaults"

    fun loadPrefs() : ArrayList<PrefItem> {
        val prefs = AppContext.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val values = prefs.all

        // Items are appended to the field list, and that same list is returned.
        values.entries.forEach { entry ->
            val item = PrefItem(entry.key, entry.value.toString())
            items.add(item)
        }

        return items
    }


    inner class PrefItem (val key: String, var value: String) {
        var defaultValue = value

        fun name() = key

        fun value() = value

        fun defaultValue() = defaultValue

        /** Sets the value; defaultValue keeps the loaded one. */
        fun update(newValue: String) {
            value = newValue
        }
    }

}
