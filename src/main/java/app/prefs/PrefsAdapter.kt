/*
 * Shows a list of preference items as one section of rows, choosing each row's layout from the
 * item's stored string. The layout resource id also serves as the view type: getItemViewType picks
 * it, onCreateViewHolder inflates the matching layout and holder, and bindViewHolder passes the
 * list and row index to that holder. The list given to the constructor is kept as the same
 * instance.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sections.IndexPath
import app.sections.SectionedAdapter
import app.settings.ui.CheckBoxViewHolder
import app.settings.ui.NumberEditViewHolder
import app.settings.ui.TextEditViewHolder
import com.zipscene.mobile.sns.R

class PrefsAdapter(
    sharedPrefsList: ArrayList<SharedPrefsRepository.PrefItem>,
    private val context: Context
) : SectionedAdapter() {
    private val prefsList = sharedPrefsList
    /**
     * Booleans are recognised only by an exact match with these strings, so "True" or "TRUE" does
     * not count.
     */
    private val trueValue = "true"
    private val falseValue = "false"

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, indexPath: IndexPath) {
        // Dispatches on the holder class that onCreateViewHolder made, and any other holder type
        // is left unbound.
        when (viewHolder) {
            is CheckBoxViewHolder -> viewHolder.bind(prefsList, indexPath.rowIndex, context)
            is NumberEditViewHolder -> viewHolder.bind(prefsList, indexPath.rowIndex, context)
            is TextEditViewHolder -> viewHolder.bind(prefsList, indexPath.rowIndex, context)
        }
    }

    override fun getSectionCount(): Int {
        return 1
    }

    override fun getRowCount(section: Int): Int {
        // Every item sits in the single section, so the section argument is not used.
        return prefsList.size
    }

    // 1 for boolean values, 0 for everything else
    override fun getItemType(indexPath: IndexPath): Int {
        return if (prefsList[indexPath.rowIndex].value == trueValue || prefsList[indexPath.rowIndex].value == falseValue) {
            1
        } else {
            0
        }
    }

    override fun getHeaderViewType(section: Int): Int {
        return SectionedAdapter.DEFAULT_HEADER_VIEW_TYPE
    }

    override fun bindHeader(viewHolder: RecyclerView.ViewHolder, section: Int) {
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order: "false" gives the boolean row, "42" gives the number row, and
        // "-5" or "4.2" fail isDigitsOnly and get the text row.
        if (prefsList[position].value == trueValue || prefsList[position].value == falseValue) {
            return R.layout.row_shared_prefs_bool
        } else if (TextUtils.isDigitsOnly(prefsList[position].value)) {
            return R.layout.row_shared_prefs_num
        }
        return R.layout.row_shared_prefs_string
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type falls through to the text row instead of failing.
        return when (viewType) {
            R.layout.row_shared_prefs_bool ->{
                val lMainView = inflater.inflate(R.layout.row_shared_prefs_bool, parent, false)
                CheckBoxViewHolder(lMainView)
            }
            R.layout.row_shared_prefs_num ->{
                val lMainView = inflater.inflate(R.layout.row_shared_prefs_num, parent, false)
                NumberEditViewHolder(lMainView)
            }
            else -> {
                val lMainView = inflater.inflate(R.layout.row_shared_prefs_string, parent, false)
                TextEditViewHolder(lMainView)
            }
        }

    }

}
