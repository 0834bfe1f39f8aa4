/*
 * Builds a black header whose message and call-to-action button are filled in by setup for the
 * given view mode, with the button wired to one of two callbacks the caller supplies. The click
 * listeners read the callback properties at click time, so the callbacks may be assigned before or
 * after setup.
 */
package com.seltatix.apps.stock.views.order.curbside.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.zipscene.mobile.sns.R
import ui.binding.CurbsideOrderHeaderBinding
import logging.Logger

class CurbsideOrderHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the inflated views directly to this view during
     * construction.
     */
    val binding: CurbsideOrderHeaderBinding =
        CurbsideOrderHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The default does nothing, so a click before a callback is assigned is ignored.
     */
    var onStartTracking: () -> Unit = { }
    var onCompleteTrip: () -> Unit = { }

    init {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    private fun startTrackingClicked(view: View) {
        onStartTracking()
    }

    private fun completeTripClicked(view: View) {
        onCompleteTrip()
    }

    fun setup(viewMode: CurbsideOrderViewMode) {
        Logger.log("setup($viewMode)")

        // Any mode other than these two leaves the text and listener unchanged.
        if (viewMode == CurbsideOrderViewMode.OnMyWayCurbsideMode) {
            binding.message.text = resources.getString(R.string.curbside_order_on_my_way_message)
            binding.ctaButton.text = resources.getString(R.string.curbside_order_on_my_way_cta)
            binding.ctaButton.setOnClickListener { v: View -> startTrackingClicked(v) }
        } else if (viewMode is CurbsideOrderViewMode.CallStoreCurbsideMode) {
            binding.message.text = resources.getString(R.string.curbside_order_call_inside_message)
            // phoneNumber fills the format argument of the string resource.
            binding.ctaButton.text =
                resources.getString(R.string.curbside_order_call_inside_cta, viewMode.phoneNumber)
            binding.ctaButton.setOnClickListener { v: View ->  completeTripClicked(v) }
        }
    }
}
