package app.loyalty2

import android.app.PendingIntent

/**
 * Provider of PendingIntents.
 */
interface PendingIntentProvider {
    /**
     * Returns the primary PendingIntent
     */
    fun primaryIntent(): PendingIntent

    /**
     * Returns the secondary PendingIntent
     */
    fun secondaryIntent(): PendingIntent

    /**
     * Returns the tertiary PendingIntent
     */
    fun tertiaryIntent(): PendingIntent
}
