/*
 * A titled list of (day number, start/end time) pairs shown as one row by StoreHoursAdapter.
 */
package com.seltatix.apps.stock.views.store.detail

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime

class DaySchedule(val title: String, val schedule: List<Pair<Int, StartEndTime>>)
