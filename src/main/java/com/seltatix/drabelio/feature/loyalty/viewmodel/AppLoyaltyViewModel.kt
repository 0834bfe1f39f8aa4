package com.seltatix.drabelio.feature.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loyalty2.FetchConfig
import app.loyalty2.LoyaltyManager
import app.loyalty2.AppLoyaltyOffer as LoyaltyOffer
import app.loyalty2.AppLoyaltyState as LoyaltyState
import app.model.store.UserProfile
import app.talvoza.GalberiaMessage
import app.talvoza.GalberiaProfile
import app.result.Optional
import app.result.StoreSource
import app.util3.OneShotValue
import rx.subscriptions.CompositeSubscription as SubscriptionGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loyalty.LoyaltyResult

class AppLoyaltyViewModel(
    private val appLoyaltyRepository: LoyaltyManager,
    userRepository: StoreSource
) : ViewModel() {

    private val disposables = SubscriptionGroup()

    private val mutableUser = MutableLiveData<Optional<UserProfile>>()
    val user: LiveData<Optional<UserProfile>> = mutableUser


    private val mutableDetails = MutableLiveData<Optional<LoyaltyState>>()
    val details: LiveData<Optional<LoyaltyState>> = mutableDetails

    private val mutableHistory = MutableLiveData<List<GalberiaProfile.Item>>()
    val history: LiveData<List<GalberiaProfile.Item>> = mutableHistory

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableResult = MutableLiveData<OneShotValue<LoyaltyResult>>()
    val result: LiveData<OneShotValue<LoyaltyResult>> = mutableResult

    init {
        val mcb: (Optional<UserProfile>) -> Unit = {
            mutableUser.postValue(it)
        }
        disposables.add(userRepository.observeStore().subscribe(mcb))

        // The loyalty state changes on LoyaltyManager's IO scope, so this posts like the user callback.
        val mcdm: (Optional<LoyaltyState>) -> Unit = {
            mutableDetails.postValue(it)
        }
        disposables.add(appLoyaltyRepository.observeState().subscribe(mcdm))
    }

    // Runs the action on IO, publishing the loading flag and the wrapped result or error.
    private fun runAction(action: suspend () -> LoyaltyResult) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.postValue(true)
            try {
                mutableResult.postValue(action().wrap())
            } catch (ex: Throwable) {
                mutableResult.postValue(LoyaltyResult.LoyaltyError(ex).wrap())
            } finally {
                mutableLoading.postValue(false)
            }
        }
    }

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure yields an empty list, so a failed fetch looks the same as having no
            // history.
            val historyValue = try {
                appLoyaltyRepository.fetchProgram().items
            } catch (ex: Throwable) {
                emptyList()
            }
            mutableHistory.postValue(historyValue)
        }
    }

    fun refreshAll() {
        viewModelScope.launch {
            appLoyaltyRepository.refreshState(FetchConfig(history = true))
        }
    }

    fun refreshDetails() {
        viewModelScope.launch {
            appLoyaltyRepository.refreshState(FetchConfig(ballanceAndOffers = true))
        }
    }

    fun redeemBankedRewards(value: Double) {
        runAction {
            val state = appLoyaltyRepository.redeemAmount(value)
            LoyaltyResult.BankedRedemptionComplete(state)
        }
    }

    fun redeemOffer(offer: LoyaltyOffer) {
        runAction {
            val redemptionResult = appLoyaltyRepository.redeemReward(offer.id.toLong())
            // Runs after the redemption and before the result is published; if this refresh
            // throws, a LoyaltyError is published even though the redemption call returned.
            appLoyaltyRepository.refreshState(FetchConfig(ballanceAndOffers = true, history = true))
            LoyaltyResult.OffersRedemptionComplete(offer, redemptionResult)
        }
    }

    fun sendMessage(message: GalberiaMessage) {
        runAction {
            appLoyaltyRepository.sendMessage(message)
            LoyaltyResult.MessageDeletionComplete(message)
        }
    }

    fun redeemCode(code: String) {
        runAction {
            val result = appLoyaltyRepository.submitBarcode(code)
            LoyaltyResult.CheckinComplete(result)
        }
    }

    fun removeBlankOffers(cleanup: Boolean) {
        viewModelScope.launch {
            val messages =
                appLoyaltyRepository.refreshState(FetchConfig(messages = true)).messages
            // Messages are refreshed even when cleanup is false; only the sync depends on the
            // flag.
            if (cleanup) {
                // User-specific messages that have no read timestamp
                val blanks = messages.filter { message ->
                    message.messageType == GalberiaMessage.MessageAudience.UserSpecific && message.readAt.isNullOrBlank()
                }
                // Skips the sync call when nothing matched.
                if (blanks.isNotEmpty()) {
                    appLoyaltyRepository.syncMessages(blanks.toTypedArray())
                }
            }
        }
    }

    /**
     * Ends both store subscriptions made in init so they stop posting once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.unsubscribe()
    }
}
