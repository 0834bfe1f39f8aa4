/*
 * Shows one numeric preference row as an editable field with a save button, and stores the saved
 * number in the R.string.user_defaults preferences file. bind resets the reused row and shows the
 * item's default. It sets the button's alpha by comparing the default with the current value, then
 * attaches a text watcher that copies every edit into the PrefItem and restores the button.
 * Pressing the button runs saveNumberValue, which commits the field text to the item, dims the
 * button again and writes the number as Int or Long.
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

class NumberEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Kept so the next bind on this recycled holder can detach the watcher tied to the previous
     * item.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(sharedPrefsList: ArrayList<SharedPrefsRepository.PrefItem>, position: Int, context: Context) {
        // Detaching must come before setText, or filling in the new text would fire the old
        // watcher and overwrite the previously bound item's value.
        textWatcher?.let { itemView.findViewById<MaterialEditText>(ViewIds.editText).removeTextChangedListener(it) }
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setText(sharedPrefsList[position].defaultValue())
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setHint(sharedPrefsList[position].name())
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setFloatingLabelText(sharedPrefsList[position].name())
        itemView.findViewById<MaterialEditText>(ViewIds.editText).setFloatingLabelAlwaysShown(true)

        // When default and current value match, the button gets the R.string.debug_alpha_mod alpha
        // and isClickable false; otherwise it gets the full alpha and true.
        if (sharedPrefsList[position].defaultValue() == sharedPrefsList[position].value()) {
            itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_mod).toFloat()
            itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = false
        } else {
            itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_full).toFloat()
            itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = true
        }


        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_full).toFloat()
                itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = true
                // Each edit replaces the item's value with the whole field text, so the item holds
                // unsaved input before any save.
                sharedPrefsList[position].value = s.toString()
            }
        }
        // The watcher is added after setText, so filling the field during bind does not trigger
        // it.
        itemView.findViewById<MaterialEditText>(ViewIds.editText).addTextChangedListener(textWatcher)

        // The field text is read when the button is pressed, not when bind ran.
        itemView.findViewById<DrabeLioButton>(ViewIds.button).setOnClickListener { saveNumberValue(itemView.findViewById<MaterialEditText>(ViewIds.editText).text!!.toString(), sharedPrefsList, position, context) }
    }

    private fun saveNumberValue(s: String, sharedPrefsList: ArrayList<SharedPrefsRepository.PrefItem>, position: Int, context: Context) {
        sharedPrefsList[position].update(s)
        itemView.findViewById<DrabeLioButton>(ViewIds.button).alpha = context.getString(R.string.debug_alpha_mod).toFloat()
        itemView.findViewById<DrabeLioButton>(ViewIds.button).isClickable = false

        val settings = AppContext.context.getSharedPreferences(context.getString(R.string.user_defaults), Context.MODE_PRIVATE)
        val renderEditor = settings.edit()
        // Values from Int.MIN_VALUE up to below Int.MAX_VALUE are stored as Int, other numbers as Long
        val number = sharedPrefsList[position].value().toLongOrNull()
        // For example "42" goes to putInt, while "2147483647" and "3000000000" go to putLong. Text
        // that is not a whole number, such as "" or "4.5", yields null, so neither branch runs.
        if (number != null && number >= Int.MIN_VALUE && number < Int.MAX_VALUE)
            renderEditor.putInt(sharedPrefsList[position].name(), number.toInt())
        else if (number != null)
            renderEditor.putLong(sharedPrefsList[position].name(), number)
        // apply queues the write asynchronously; when nothing was put it commits no change.
        renderEditor.apply()
    }
}
