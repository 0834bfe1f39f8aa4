/*
 * Shows one text preference row as an editable field with a save button, and stores the saved
 * string in the R.string.user_defaults preferences file. bind clears the previous row's watcher,
 * shows the item's default and sets the button's alpha from whether the default equals the current
 * value. It then attaches a watcher that mirrors every edit into the PrefItem. The button runs
 * saveStringValue, which commits the text to the item, dims the button and writes the string under
 * the item's name.
 */
package app.settings.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.client.ViewIds
import app.db.migrations.AppContext
import app.prefs.SharedPrefsRepository
import com.seltatix.drabelio.android.common.views.DrabeLioButton
import com.rengwuxian.materialedittext.MaterialEditText
import com.zipscene.mobile.sns.R

class TextEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Kept so a later bind on this recycled holder can detach the listener belonging to the
     * earlier item.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(sharedPrefsList: ArrayList<SharedPrefsRepository.PrefItem>, position: Int, context: Context) {
        // Removing the old watcher before setText stops the new text from being written into the
        // previously bound item.
        textWatcher?.let { itemView.findViewById<MaterialEditText>(ViewIds.editText).removeTextChangedListener(it) }
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setText(sharedPrefsList[position].defaultValue())
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setHint(sharedPrefsList[position].name())
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setFloatingLabelText(sharedPrefsList[position].name())
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setFloatingLabelAlwaysShown(true)

        // A matching default and value gives the R.string.debug_alpha_mod alpha with isClickable
        // false; otherwise the full alpha with true.
        if (sharedPrefsList[position].defaultValue() == sharedPrefsList[position].value()) {
            itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_mod).toFloat()
            itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = false
        } else {
            itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_full).toFloat()
            itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = true
        }


        // The watcher is created per bind, so it captures this call's list, position and context.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_full).toFloat()
                itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = true
                sharedPrefsList[position].value = s.toString()
            }
        }
        // It is attached only after setText, so the default shown during bind does not count as an
        // edit.
        itemView.findViewById<MaterialEditText>(ViewIds.editText).addTextChangedListener(textWatcher)

        itemView.findViewById<DrabeLioButton>(ViewIds.button).setOnClickListener { saveStringValue(itemView.findViewById<MaterialEditText>(ViewIds.editText).text!!.toString(), sharedPrefsList, position, context) }
    }

    private fun saveStringValue(s: String, sharedPrefsList: ArrayList<SharedPrefsRepository.PrefItem>, position: Int, context: Context) {
        sharedPrefsList[position].update(s)
        itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_mod).toFloat()
        itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = false

        val settings = AppContext.context.getSharedPreferences(context.getString(R.string.user_defaults), Context.MODE_PRIVATE)
        val renderEditor = settings.edit()
        // The value read here is the one update just set, so the stored string equals the field
        // text at click time.
        renderEditor.putString(sharedPrefsList[position].name(), sharedPrefsList[position].value())
        renderEditor.apply()
    }
}
