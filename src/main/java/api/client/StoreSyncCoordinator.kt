/*
 * Signs the user out and wipes cached data, running each reset step through a wrapper that logs
 * failures instead of throwing them.
 */
package api.client

import app.analytics.AnalyticsTracker
import app.core.AuthManager
import app.core.OrderCache
import com.facebook.login.LoginManager
import logging.Logger

class StoreSyncCoordinator(val storeRepository: StoreCache) {

    /**
     * Steps run in this fixed order, and a step that throws is logged while the steps after it
     * still run.
     */
    suspend fun syncStores() {
        executeSafely { LoginManager.getInstance().logOut() }
        executeSafely { OrderCache.getInstance().clear() }
        executeSafely { AuthManager.getInstance().setToken(null) }
        executeSafely { storeRepository.clearCaches() }

        AnalyticsTracker.shared.noop()
    }

    // Runs the action and logs any failure instead of rethrowing it.
    private suspend fun executeSafely(action: suspend () -> Unit) {
        try {
            action()
        } catch (error: Throwable) {
            Logger.instance.error(error, "Failed to execute safely.")
        }
    }
}
