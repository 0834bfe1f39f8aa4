/*
 * Black header bar whose one button and message are reconfigured by setup for a pickup mode.
 * Callers assign onStartTracking and onCompleteTrip, then call setup; a button click goes through
 * a private handler to whichever callback the current mode wired.
 */
package com.seltatix.apps.stock.views.order.curbside.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.zipscene.mobile.sns.R
import ui.binding.PickupOrderHeaderBinding
import logging.Logger

class PickupOrderHeaderView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: PickupOrderHeaderBinding =
        PickupOrderHeaderBinding.inflate(LayoutInflater.from(context), this)

    // Default to no-op lambdas, so clicks before assignment do nothing; the handlers read these
    // properties at click time, so reassigning later still takes effect.
    var onStartTracking = { }
    var onCompleteTrip = { }

    init {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    // Takes the clicked View only to fit the click-listener signature via function reference.
    private fun onStartTrackingClicked(view: View) {
        onStartTracking()
    }

    private fun onCompleteTripClicked(view: View) {
        onCompleteTrip()
    }

    fun setup(viewMode: PickupOrderViewMode) {
        Logger.log("setup($viewMode)")

        when (viewMode) {
            PickupOrderViewMode.OnMyWayPickupMode -> {
                binding.message.isVisible = false
                binding.ctaButton.isVisible = true
                binding.ctaButton.text = resources.getString(R.string.curbside_order_on_my_way_cta)
                // Each call replaces the previous listener, so rerunning setup switches the
                // callback.
                binding.ctaButton.setOnClickListener(::onStartTrackingClicked)
            }

            is PickupOrderViewMode.CompleteOrderAndCallStoreViewMode -> {
                binding.message.isVisible = true
                binding.ctaButton.isVisible = true
                // The phone number fills a format argument of the call-inside string.
                binding.ctaButton.text = resources.getString(
                    R.string.curbside_order_call_inside_cta,
                    viewMode.phoneNumber
                )
                binding.ctaButton.setOnClickListener(::onCompleteTripClicked)
            }
        }
    }
}
