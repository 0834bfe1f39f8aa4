package app.loyalty2

import android.app.PendingIntent

/**
 * Provider of PendingIntents.
 */
interface PendingIntentProvider {
    /**
     * Returns the primary PendingIntent
     */
    fun getPrimaryIntent(): PendingIntent

    /**
     * Returns the secondary PendingIntent
     */
    fun getSecondaryIntent(): PendingIntent

    /**
     * Returns the tertiary PendingIntent
     */
    fun getTertiaryIntent(): PendingIntent
}
