/*
 * Holds the state of a user profile screen: the observed user, a looked-up store, the device
 * location, and the loading, success and error signals of profile updates. The constructor
 * subscribes to the repository's user stream and forwards each value to optionalUser, while
 * loadStore and observeUserLocation push their results into StateFlows that start as Absent.
 * sendPasswordResetEmail and updateUserProperties follow one pattern: loading goes true, the
 * repository call runs on the IO dispatcher, then either success or a message built by
 * ErrorMessages is posted, and loading goes false. onCleared releases both Rx subscriptions.
 */
package com.seltatix.apps.stock.views.profile.user

import app.model.store.ComponentContainer
import app.model.store.UserProfile
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery2.CachePolicy
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import app.core.StoreCache
import criteria.StoreNumberCriteria
import app.util3.OneShotValue
import app.util.toOptional
import logging.Logger
import rx.Single
import rx.Subscription
import repository.Repository
import app.result.Optional
import app.result.StoreSource
import rx.schedulers.Schedulers
import app.common.loadStoreSchedules
import rx.subscriptions.CompositeSubscription as SubscriptionGroup
import app.userproperties.LabelUserProperty
import app.userproperties.MutableUserPropertyCollection
import app.userproperties.UserPropertyCollection
import app.util2.ErrorMessages
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppProfileViewModel(private val userRepository: StoreSource, private val storeRepository: Repository<Store>) : ViewModel() {
    /**
     * Collects the subscriptions made by observeUserLocation so onCleared can release them in one
     * call; once this group is unsubscribed, anything added to it later is unsubscribed at once.
     */
    private val subscriptions = SubscriptionGroup()
    private val userSubscription: Subscription

    private val optionalUserLiveData = MutableLiveData<Optional<UserProfile>>()
    private val loadingLiveData = MutableLiveData<Boolean?>()
    private val errorMessageLiveData = MutableLiveData<OneShotValue<String>>()
    private val successLiveData = MutableLiveData<OneShotValue<Unit>>()

    private val userLocationFlow: MutableStateFlow<Optional<Location?>>
    private val userLocationStateFlow: StateFlow<Optional<Location?>>

    private val storeFlow: MutableStateFlow<Optional<Store>>
    private val storeStateFlow: StateFlow<Optional<Store>>

    val errorMessage: LiveData<OneShotValue<String>>
        get() = errorMessageLiveData

    val helper = MutableUserPropertyCollection()

    init {
        // This uses setValue rather than postValue, so the ViewModel has to be created on the main
        // thread; loading reads false before any update starts.
        loadingLiveData.value = false

        userLocationFlow = MutableStateFlow(Optional.Absent)
        userLocationStateFlow = userLocationFlow

        storeFlow = MutableStateFlow(Optional.Absent)
        storeStateFlow = storeFlow.asStateFlow()

        Logger.log("userRepository = $userRepository")
        // This subscription is kept apart from the group so onCleared can end it; postValue is
        // used because the stream may emit off the main thread.
        userSubscription = userRepository.observeStore().subscribe { optionalUser ->
            Logger.log("optional = $optionalUser")
            optionalUserLiveData.postValue(optionalUser)
        }
    }

    override fun onCleared() {
        super.onCleared()
        userSubscription.unsubscribe()
        subscriptions.unsubscribe()
    }

    val stores: StateFlow<Optional<Store>>
        get() = storeStateFlow

    val optionalUser: LiveData<Optional<UserProfile>>
        get() = optionalUserLiveData

    val userLocations: StateFlow<Optional<Location?>>
        get() = userLocationStateFlow

    val success: LiveData<OneShotValue<Unit>>
        get() = successLiveData

    val loading: LiveData<Boolean?>
        get() = loadingLiveData

    /**
     * The lookup by number uses CachePolicy.CACHE and keeps only the first match, so no match
     * publishes Absent. For a found store, schedules are loaded into StoreCache before storeFlow
     * changes, so collectors of stores see the store only after that step.
     */
    fun loadStore(storeNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val store = storeRepository.findStores(StoreNumberCriteria(storeNumber), CachePolicy.CACHE).firstOrNull()
            if (store != null) {
                StoreCache.getInstance().loadStoreSchedules(store)
            }
            storeFlow.value = store.toOptional()
        }
    }

    /**
     * The timeout is in milliseconds: with 5000, a Single that has not emitted after 5 s errors,
     * and any error, timeout included, sets Absent, which is also the initial value. A successful
     * null location gives Present(null), so Present does not mean a location exists.
     */
    fun observeUserLocation(userLocationObservable: Single<Location?>, timeout: Long) {
        subscriptions.add(userLocationObservable.subscribeOn(Schedulers.io())
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .subscribe({ location -> userLocationFlow.value = Optional.Present(location) },
                { throwable -> userLocationFlow.value = Optional.Absent })
        )
    }

    fun sendPasswordResetEmail(email: String) {
        viewModelScope.launch {
            try {
                // Loading is posted before the IO work and reset in finally, so it returns to
                // false on both success and failure.
                loadingLiveData.postValue(true)

                withContext(Dispatchers.IO) {
                    userRepository.sendPasswordResetEmail(
                        UserPropertyCollection(
                            LabelUserProperty(
                                email
                            )
                        )
                    )
                }

                // This line is reached only if the repository call did not throw; each result is
                // posted as a new OneShotValue.
                successLiveData.postValue(OneShotValue(Unit))
            } catch (throwable: Throwable) {
                Logger.logError(throwable, "updateUser(...):Throwable")
                errorMessageLiveData.postValue(OneShotValue(ErrorMessages.getErrorMessage(DrabeLioApplication.getAppContext(), throwable)))
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Same flow as sendPasswordResetEmail. The Job is returned so callers can wait for or cancel the update.
     */
    fun updateUserProperties(userPropertiesSet: ComponentContainer): Job {
        return viewModelScope.launch {
            try {
                loadingLiveData.postValue(true)

                withContext(Dispatchers.IO) {
                    userRepository.updateUser(userPropertiesSet)
                }

                successLiveData.postValue(OneShotValue(Unit))
            } catch (throwable: Throwable) {
                Logger.logError(throwable, "updateUser(...):Throwable")
                errorMessageLiveData.postValue(OneShotValue(ErrorMessages.getErrorMessage(DrabeLioApplication.getAppContext(), throwable)))
            } finally {
                loadingLiveData.postValue(false)
            }
        }

    }


}
