/*
 * Picks a greeting string resource from the current hour in the default time zone.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.content.Context
import com.zipscene.mobile.sns.R
import org.joda.time.DateTime

class WelcomeMessageRepository(private val context: Context) {

    /**
     * Hours 0–11 give morning, 12–17 afternoon and 18–23 evening. For example, 17:59 is afternoon
     * and 18:00 is evening.
     */
    fun getWelcomeMessage():String {
        val now = DateTime.now()
        if (now.hourOfDay < 12){
            return context.getString(R.string.welcomeMorning)
        }
        else if (now.hourOfDay < 18) {
            return context.getString(R.string.welcomeAfternoon)
        }
        else{
            return context.getString(R.string.welcomeEvening)
        }
    }

    companion object
}
