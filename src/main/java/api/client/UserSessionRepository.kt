/*
 * Wraps user account operations and store lookups behind one class that implements the user and
 * store repository interfaces. Sign-up, log-in and update first run the given properties through a
 * blocking pipeline: it adds a push token if none is present, then loads app metadata on an IO
 * scope and turns each store number component into a favorite store property holding a location
 * id. Store queries and favorite toggling pass through unchanged to the injected repositories.
 * After an update, the favorite store value is resolved to a store and marked as favorite.
 * Sign-out swallows errors from both analytics and the user repository.
 */
package api.client

import app.delivery2.CachePolicy
import app.userproperty.FavoriteStoreUserProperty
import app.userproperty.GcmTokenUserProperty
import criteria.IdCriteria
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.common.ChainedException
import app.userproperties.UserPropertyCollection
import app.userproperties.getUserPropertyValue
import app.analytics.AnalyticsTracker
import model.Screen
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import app.metadata.AppMetaDataRepository
import push.PushNotificationRepository
import criteria.StoreNumberCriteria
import store.StoreNumber
import rx.Observable
import app.model.store.ComponentContainer
import app.model.store.DataOrigin
import app.model.store.StoreCriteria
import app.model.store.UserProfile
import app.result.Optional
import app.result.StoreRepository
import app.result.StoreSource
import repository.StoreDataSource
import user.UserRepository
import galberia.UserStorage

// Delegates to the user and store repositories, adding the push token and remapping
// the favorite store number to its location id before sign up, sign in and update.
class UserSessionRepository(private val userRepository: UserRepository,
                            private val galberiaUserStorage: UserStorage,
                            private val storeRepository: StoreRepository<Store>,
                            private val favoriteStoreRepository: StoreDataSource<Store>,
                            private val pushNotificationRepository: PushNotificationRepository,
                            private val metaDataRepository: AppMetaDataRepository
):
    UserRepository,
        StoreRepository<Store>,
        StoreDataSource<Store>,
        StoreSource {

    /**
     * SupervisorJob keeps one failed metadata fetch from cancelling later fetches started on this
     * scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun observeStore(): Observable<Optional<UserProfile>> {
        return galberiaUserStorage.observeUser()
    }

    override fun register(userProperties: ComponentContainer): UserProfile? {
        Logger.tree.debug("signUp($userProperties)")
        return userRepository.register(userProperties.remapUserProperties())
    }

    override fun logIn(userProperties: ComponentContainer): UserProfile? {
        return userRepository.logIn(userProperties.remapUserProperties())
    }

    override fun updateUser(userPropertiesToUpdate: ComponentContainer): UserProfile? {
        Logger.tree.debug("update($userPropertiesToUpdate)")
        // The profile is updated before the favorite store is applied; errors from
        // applyFavoriteStore are only logged, so the updated profile is still returned.
        val userProfile = userRepository.updateUser(userPropertiesToUpdate.remapUserProperties())
        userPropertiesToUpdate.applyFavoriteStore()
        return userProfile
    }

    override fun signOut() {
        try {
            // Each step has its own try, so a failing analytics call does not stop the user
            // repository sign-out.
            AnalyticsTracker.shared.trackLogout(Screen.Account)
        } catch (ignored: Throwable) {
        }
        try {
            userRepository.signOut()
        } catch (ignored: Throwable) {
        }
    }

    override fun setFavorite(store: Store, isFavorite: Boolean) {
        Logger.tree.debug("updateFavoriteStore([${store.id}, ${store.name}], $isFavorite)")
        favoriteStoreRepository.setFavorite(store, isFavorite)
    }

    override fun getCurrentUser(): UserProfile? = userRepository.getCurrentUser()

    override fun isSignedIn(): Boolean = userRepository.isSignedIn()

    override fun sendPasswordResetEmail(userProperties: ComponentContainer) {
        // Unlike sign-up, log-in and update, this passes the properties through without adding a
        // token or remapping.
        userRepository.sendPasswordResetEmail(userProperties)
    }
    override fun queryStores(storeCriteria: StoreCriteria): Observable<List<Store>> = storeRepository.queryStores(storeCriteria)

    override fun findStores(criteria: StoreCriteria, dataOrigin: DataOrigin): List<Store> = storeRepository.findStores(criteria, dataOrigin)

    override fun findStore(criteria: IdCriteria, dataOrigin: DataOrigin): Store? = storeRepository.findStore(criteria, dataOrigin)

    // Adds the push token when it is missing; a failure to obtain it is ignored.
    private fun ComponentContainer.enrichProperties(): ComponentContainer {
        val newProperties = mutableListOf<GcmTokenUserProperty>()
        if (!this.hasComponent(GcmTokenUserProperty::class)) {
            try {
                // Any failure while fetching the token leaves the container without a token
                // property instead of aborting sign-in.
                val token = runBlocking { pushNotificationRepository.fetchPushToken() }
                newProperties.add(GcmTokenUserProperty(token))
            } catch (ignored: Throwable) {
            }
        }
        // Builds a new collection with the original components first and any fetched token after
        // them.
        return UserPropertyCollection(this.getComponents() + newProperties)
    }

    // used by "signin", "signup", "update" user profile; blocks the calling thread
    private fun ComponentContainer.remapUserProperties(): ComponentContainer =
        runBlocking { enrichProperties().remapFavoriteStore() }

    /**
     * Looks the number up with CachePolicy.CACHE first. It queries with CachePolicy.ORIGINAL only
     * if the first lookup returns no store, and yields null if both return nothing.
     */
    private fun findStoreByNumber(storeNumber: String): Store? =
        findStores(StoreNumberCriteria(storeNumber), CachePolicy.CACHE).firstOrNull()
            ?: findStores(
                StoreNumberCriteria(storeNumber),
                CachePolicy.ORIGINAL
            ).firstOrNull()

    // used by "update" user profile
    private fun ComponentContainer.applyFavoriteStore() {
        try {
            // Reads the favorite store value from the caller's original container, not the
            // remapped one, and treats it as a store number.
            getUserPropertyValue(FavoriteStoreUserProperty::class)?.let { findStoreByNumber(it) }?.let {
                favoriteStoreRepository.setFavorite(
                    it,
                    true
                )
            }
        } catch (error: Throwable) {
            Logger.tree.error(ChainedException(error))
        }
    }

    // Replaces each store number with a favorite store property holding the matching location id.
    private suspend fun ComponentContainer.remapFavoriteStore(): ComponentContainer {
        // The fetch starts right away but is awaited only when a StoreNumber component is met. If
        // none is present, a failed fetch never reaches the caller.
        val metaData = ioScope.async {
            metaDataRepository.get(ensureLoadedFromBackend = true).also { appMetaData ->
                Logger.tree.debug(
                    "remapFavoriteStore() known location pairs are = " +
                        appMetaData.locations.map { location -> "${location.locationId} ${location.externalStoreId}" }
                )
            }
        }

        // Example: components [email, StoreNumber "123"] with a location whose externalStoreId
        // matches "123" and whose locationId is 45 produce [email, FavoriteStoreUserProperty
        // "45"]. With no match, the IllegalStateException propagates out of runBlocking to
        // register, logIn or updateUser.
        return this.getComponents().map {
            when (it) {
                is StoreNumber -> FavoriteStoreUserProperty(
                    metaData.await().locations.find { location ->
                        location.externalStoreId == it.number
                    }?.locationId?.toString()
                        ?: throw IllegalStateException("Can not find Location with number = ${it.number}")
                )
                else -> it
            }
        }.let { UserPropertyCollection(it) }
    }

}
