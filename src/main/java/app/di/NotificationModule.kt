/*
 * createNotificationIntentFactory yields the ActivityPendingIntentFactory that
 * createGalberiaNotificationHandler hands to LoyaltyManager. The Galberia component supplies the
 * loyalty, redemption, check-in and messages repositories. All three intents open
 * DashboardActivity: the primary one at the inbox, the secondary one with a plain launch, and the
 * tertiary one at account history.
 */
package app.di

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getActivity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavDeepLinkBuilder
import app.loyalty2.LoyaltyManager
import app.loyalty2.PendingIntentProvider
import app.metadata.AppMetaDataRepository
import galberia.GalberiaComponent
import app.result.StoreSource
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.zipscene.mobile.sns.R

/**
 * Creates the Galberia notification handler and the pending intents its notifications open.
 */
class NotificationModule {
    /**
     * Wires the Galberia repositories into LoyaltyManager. The intent factory decides which screen
     * each notification opens.
     */
    fun createGalberiaNotificationHandler(context: Context, userRepository: StoreSource, appMetaDataRepository: AppMetaDataRepository, galberiaComponent: GalberiaComponent, notificationIntentFactory: PendingIntentProvider): LoyaltyManager {
        // Arguments are positional, so this order must match LoyaltyManager's constructor. The
        // four Galberia repositories are read from the component at call time.
        return LoyaltyManager(
                context,
                userRepository,
                appMetaDataRepository,
                galberiaComponent.loyaltyRepository,
                galberiaComponent.redemptionRepository,
                galberiaComponent.checkinRepository,
                galberiaComponent.messagesRepository,
                notificationIntentFactory,
        )
    }

    fun createNotificationIntentFactory(context: Context): PendingIntentProvider {
        return ActivityPendingIntentFactory(context)
    }

    /**
     * Holds only the context. Each method builds a fresh PendingIntent on every call.
     */
    private class ActivityPendingIntentFactory(private val context: Context) : PendingIntentProvider {
        override fun primaryIntent(): PendingIntent {
            // NavDeepLinkBuilder builds a back stack from the dashboard graph's start destination
            // down to nav_inbox, so Back stays inside the dashboard.
            return NavDeepLinkBuilder(context)
                    .setComponentName(DashboardActivity::class.java)
                    .setGraph(R.navigation.dashboard_graph)
                    .setDestination(R.id.nav_inbox)
                    .createPendingIntent()
        }

        override fun secondaryIntent(): PendingIntent {
            // Request code 0 with the same intent matches an existing PendingIntent.
            // FLAG_UPDATE_CURRENT then updates it instead of creating another, and FLAG_IMMUTABLE
            // is required when targeting Android 12 or later.
            return getActivity(
                    context,
                    0,
                    Intent(context, DashboardActivity::class.java),
                    FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT,
            )
        }

        /**
         * Same graph and activity as the primary intent, but the destination is
         * nav_account_history.
         */
        override fun tertiaryIntent(): PendingIntent {
            return NavDeepLinkBuilder(context)
                    .setComponentName(DashboardActivity::class.java)
                    .setGraph(R.navigation.dashboard_graph)
                    .setDestination(R.id.nav_account_history)
                    .createPendingIntent()
        }
    }
}
