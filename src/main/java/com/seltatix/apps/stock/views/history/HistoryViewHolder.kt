/*
 * Binds one loyalty history entry to an inflated row: title, formatted date and reward value, plus
 * a month header shown only when the adapter marks the row as starting a new month. The date
 * formats sit in the companion and are shared by every holder, and create inflates a row without
 * attaching it.
 */
package com.seltatix.apps.stock.views.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.HistoryItemBinding
import app.loyalty2.AppLoyaltyHistoryItem as LoyaltyHistoryItem
import java.text.SimpleDateFormat

internal class HistoryViewHolder(binding: HistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val binding: HistoryItemBinding = binding
    private var history: LoyaltyHistoryItem? = null

    fun bind(history: LoyaltyHistoryItem, isNewMonth: Boolean) {
        this.history = history

        binding.historyTitleText.text = history.title
        // A null date leaves the date text empty rather than failing.
        binding.historyDateTextView.text = history.date?.let { dateFormat.format(it.toDate()) } ?: ""
        binding.historyRewardText.text = history.eventValue
        // Visibility is set in both branches because a recycled holder may still show a header
        // from an earlier row.
        if (isNewMonth) {
            binding.historyMonthLayout.visibility = View.VISIBLE
            binding.historyMonthText.text =
                history.date?.let { monthFormat.format(it.toDate()) } ?: ""
        } else {
            binding.historyMonthLayout.visibility = View.GONE
        }


    }

    companion object {
        /**
         * Full month name in the default locale, used for the header.
         */
        @SuppressLint("SimpleDateFormat")
        private val monthFormat = SimpleDateFormat("MMMM")

        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("MMMM dd, yyyy")

        @JvmStatic
        fun create(parent: ViewGroup): HistoryViewHolder {
            val binding = HistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HistoryViewHolder(binding)
        }
    }

}
