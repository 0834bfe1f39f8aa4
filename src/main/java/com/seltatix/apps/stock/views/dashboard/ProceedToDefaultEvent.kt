/*
 * Stateless event posted after setting up a recent or local order.
 */
package com.seltatix.apps.stock.views.dashboard

object ProceedToDefaultEvent : DashboardEvent()
