/*
 * Creates a PushTokenManager from a Context and serves that object as the
 * PushNotificationRepository interface.
 */
package app.di

import android.content.Context
import push.PushNotificationRepository

@Suppress("unused")
class PushNotificationModule {

    fun providePushRepository(context: Context): PushTokenManager {
        return PushTokenManager(context)
    }

    /**
     * Returns its argument unchanged, with no copy or wrapper.
     */
    fun bindPushNotificationRepository(repo: PushTokenManager): PushNotificationRepository {
        return repo
    }
}
