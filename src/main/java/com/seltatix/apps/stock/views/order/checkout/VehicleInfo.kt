package com.seltatix.apps.stock.views.order.checkout

/** The curbside vehicle the customer enters: written to the basket's "Vehicle ..." custom fields. */
data class VehicleInfo(val model: String, val make: String, val color: String)

/** The carhop (dine-in) stall and car the customer enters: written to "Stall #", "Car Make", "Car Color". */
data class VehicleInfo2(val stallNumber: String, val make: String, val color: String)
