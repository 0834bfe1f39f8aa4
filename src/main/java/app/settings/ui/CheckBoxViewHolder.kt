/*
 * Shows one boolean preference row as a label and checkbox, and writes each toggle to the
 * preferences file named by R.string.user_defaults. bind fills the row from the PrefItem at
 * position and installs a click listener. Each click passes the new checked state to
 * saveCheckedState, which updates the in-memory PrefItem first and then persists it.
 */
package app.settings.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import api.client.ViewIds
import app.db.migrations.AppContext
import app.prefs.SharedPrefsRepository
import com.seltatix.drabelio.android.common.views.DrabeLioTextView
import com.zipscene.mobile.sns.R

class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * saveCheckedState writes these two literals into the PrefItem. String.toBoolean turns only
     * "true", in any case, into true, so they round-trip to the stored Boolean.
     */
    private val trueText: String = "true"
    private val falseText: String = "false"

    fun bind(sharedPrefsObject: ArrayList<SharedPrefsRepository.PrefItem>, position: Int, context: Context) {
        itemView.findViewById<DrabeLioTextView>(ViewIds.label).text = sharedPrefsObject[position].name()
        // The box is checked only when the stored value equals the R.string.constant_true text;
        // any other value shows unchecked.
        itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked =
                sharedPrefsObject[position].value() == context.getString(R.string.constant_true)

        itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).setOnClickListener {
            // The listener runs after the checkbox has toggled itself, so isChecked already holds
            // the new state.
            saveCheckedState(itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked,
                    sharedPrefsObject, position, context)
        }
    }

    private fun saveCheckedState(checked: Boolean, sharedPrefsList: ArrayList<SharedPrefsRepository.PrefItem>, position: Int, context: Context) {
        val settings = AppContext.context.getSharedPreferences(context.getString(R.string.user_defaults), Context.MODE_PRIVATE)
        val editor = settings.edit()

        if (checked) {
            itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked = true
            sharedPrefsList[position].update(trueText)
            // The key is the item's name(), and the Boolean is parsed from the string update just
            // wrote, so the item and the file agree.
            editor.putBoolean(sharedPrefsList[position].name(), sharedPrefsList[position].value().toBoolean())
        } else {
            itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked = false
            sharedPrefsList[position].update(falseText)
            editor.putBoolean(sharedPrefsList[position].name(), sharedPrefsList[position].value().toBoolean())
        }
        editor.apply()
    }
}
