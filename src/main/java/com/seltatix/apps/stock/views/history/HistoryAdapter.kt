package com.seltatix.apps.stock.views.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loyalty2.AppLoyaltyHistoryItem as LoyaltyHistoryItem

internal class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val history = mutableListOf<LoyaltyHistoryItem>()

    /**
     * Position 0 always starts a month group. Later rows start one only when their date's monthOfYear
     * value differs from the previous row's. Two null dates count as equal.
     */
    private fun isNewMonthAt(position: Int): Boolean {
        if (position == 0) return true
        val newIsEarlier = history[position].date?.monthOfYear
        val lastIsNewer = history[position - 1].date?.monthOfYear
        return newIsEarlier != lastIsNewer
    }

    private val isEmpty: Boolean get() = (history.size == 0)

    /**
     * An empty history still reports one row, so the no-history placeholder has a slot.
     */
    override fun getItemCount(): Int = if (isEmpty) 1 else history.size

    // The placeholder has its own view type, so a placeholder holder is never reused for an entry.
    override fun getItemViewType(position: Int): Int = if (isEmpty) 1 else 0

    fun setHistory(history: List<LoyaltyHistoryItem>) {
        this.history.clear()
        this.history.addAll(history)
        notifyDataSetChanged()
    }

    /**
     * The placeholder is not a HistoryViewHolder, so history[0] is never read while the list is
     * empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            val item = history[position]
            holder.bind(item, isNewMonthAt(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isEmpty) NoHistoryViewHolder.create(parent) else HistoryViewHolder.create(parent)
    }
}
