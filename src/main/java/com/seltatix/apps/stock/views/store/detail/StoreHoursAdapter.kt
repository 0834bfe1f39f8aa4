/*
 * Renders one expandable row per DaySchedule. Each row shows the schedule's title in a header and,
 * below it, one inflated line per (day, start/end time) pair giving the localized day name and a
 * formatted time range. Schedules are appended through addSchedules, which redraws the whole list.
 * Header taps go through a listener set in onBindViewHolder that works with expandedHolder:
 * tapping a new header collapses the previously expanded holder and expands the new one, while
 * tapping the same header again toggles it.
 */
package com.seltatix.apps.stock.views.store.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.drabelio.android.common.views.DrabeLioTextView
import com.zipscene.mobile.sns.R
import api.client.ViewIds
import java.text.SimpleDateFormat
import java.util.Locale

class StoreHoursAdapter(private val context: Context) :
    RecyclerView.Adapter<StoreHoursAdapter.ScheduleViewHolder>() {

    private val schedules = ArrayList<DaySchedule>()
    /**
     * The holder most recently expanded by a header tap, or null before the first tap; it is kept
     * so it can be collapsed when another header is tapped.
     */
    private var expandedHolder: ScheduleViewHolder? = null

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each schedule
     * twice; notifyDataSetChanged rebinds every row.
     */
    fun addSchedules(schedules: List<DaySchedule>) {
        this.schedules.addAll(schedules)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return schedules.size
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        val layoutInflater = LayoutInflater.from(context)
        val title = schedules[position].title
        val schedule = schedules[position].schedule
        holder.titleView.text = title
        // a recycled holder still holds the rows of its previous item
        holder.hoursContainer.removeAllViews()
        for (current in schedule) {
            // add schedule text
            val day = current.first
            val startEndTime = current.second
            // For example 21:30 formats as "9:30PM" and is lowercased to "9:30pm"; Locale.US fixes
            // the AM/PM markers regardless of device language.
            val format = SimpleDateFormat("h:mma", Locale.US)
            val startTime = format.format(startEndTime.startTime).lowercase(Locale.US)
            val endTime = format.format(startEndTime.endTime).lowercase(Locale.US)

            val row = layoutInflater.inflate(
                R.layout.store_hour_layout,
                holder.hoursContainer, false
            )
            val dayOfWeekView = row.findViewById<DrabeLioTextView>(R.id.day_of_week_txt)
            val hoursView = row.findViewById<DrabeLioTextView>(R.id.hours_txt)
            // Numbers follow java.util.Calendar's DAY_OF_WEEK, 1 for Sunday through 7 for
            // Saturday; any other value still adds a row, with a blank day name.
            val dayName = when (day) {
                1 -> context.getString(R.string.sunday)
                2 -> context.getString(R.string.monday)
                3 -> context.getString(R.string.tuesday)
                4 -> context.getString(R.string.wednesday)
                5 -> context.getString(R.string.thursday)
                6 -> context.getString(R.string.friday)
                7 -> context.getString(R.string.saturday)
                else -> ""
            }

            dayOfWeekView.text = dayName
            hoursView.text = context.getString(R.string.store_detail_store_hours, startTime, endTime)
            holder.hoursContainer.addView(row)
        }
        // Example: tap A, and A expands; tap B, and A collapses while B expands; tap B again, and
        // B toggles closed but stays expandedHolder, so a further tap reopens it.
        holder.setOnHeaderClickListener { _: View? ->
            if (holder == expandedHolder) {
                holder.toggle()
            } else {
                if (expandedHolder != null) {
                    expandedHolder!!.collapse()
                }
                holder.expand()
                expandedHolder = holder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store_hours, parent, false)
        return ScheduleViewHolder(itemView)
    }

    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.storeHoursTitle)
        val hoursContainer: LinearLayout = itemView.findViewById(ViewIds.storeHoursContainer)
        private val arrowIcon: ImageView = itemView.findViewById(ViewIds.storeHoursArrow)
        private val detailsView: View = itemView.findViewById(ViewIds.storeHoursDetails)
        private val headerLayout: ConstraintLayout = itemView.findViewById(ViewIds.storeHoursHeader)
        /**
         * Starts true; only toggle reads it, and expand and collapse set it, so toggle flips from
         * whatever state they last applied.
         */
        private var expanded = true

        fun setOnHeaderClickListener(onClickListener: View.OnClickListener) {
            headerLayout.setOnClickListener(onClickListener)
        }

        fun collapse() {
            expanded = false
            arrowIcon.setImageResource(R.drawable.ic_arrow_down)
            detailsView.visibility = View.GONE
            hoursContainer.visibility = View.GONE
        }

        fun expand() {
            expanded = true
            arrowIcon.setImageResource(R.drawable.ic_arrow_up)
            detailsView.visibility = View.VISIBLE
            hoursContainer.visibility = View.VISIBLE
        }

        fun toggle() {
            expanded = !expanded
            if (expanded) {
                arrowIcon.setImageResource(R.drawable.ic_arrow_up)
                detailsView.visibility = View.VISIBLE
                hoursContainer.visibility = View.VISIBLE
            } else {
                arrowIcon.setImageResource(R.drawable.ic_arrow_down)
                detailsView.visibility = View.GONE
                hoursContainer.visibility = View.GONE
            }
        }
    }
}
