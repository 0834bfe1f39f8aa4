/*
 * Keeps the screen state for a basket and its checkout, and submits the order. It mirrors the
 * shared BasketManager basket into LiveData, adding the tip, payment methods, loyalty rewards and
 * recommendations. A basket observer builds BasketData when the first basket arrives and refreshes
 * it afterwards. Most user actions change the basket on a background coroutine, then call
 * updateBasketData, which applies the tip, recomputes the checkout flags and publishes the result
 * under a mutex. Payment methods are loaded when the basket is created and again before checkout,
 * and merged with what the user already picked. Results reach the UI as one-shot events, and
 * loading and submitting flags are exposed as StateFlows.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import basket.navigation.BasketAction
import modes.CacheMode
import app.checkout.AbsoluteTipData
import app.checkout.BasketData
import basket.navigation.BasketEvent
import app.checkout.BasketSubmissionInfo
import app.checkout.BasketTransferComplete
import app.checkout.BasketUserState
import app.checkout.CashBasketMethod
import app.checkout.CreditCardBasketPaymentMethod
import app.checkout.CheckoutRequestSender
import checkout.ErrorEvent
import app.checkout.FiServCardBasketPaymentMethod
import app.checkout.FiServNewCardBasketPaymentMethod
import app.checkout.NoPaymentMethod
import app.checkout.GiftCardBasketPaymentMethod
import app.checkout.GooglePayBasketMethod
import checkout.HandOffUpdated
import checkout.InsufficientGiftCardBalanceEvent
import checkout.MessageEvent
import checkout.NoBasketEvent
import app.checkout.PayPalBasketPaymentMethod
import app.checkout.PaymentMethod
import app.checkout.PaymentsData
import app.checkout.PercentTipData
import app.checkout.BasketSubmitter
import app.checkout.ProceedToCheckout
import app.checkout.ProceedToConfirmation
import checkout.ServiceUnavailableEvent
import app.checkout.TipData
import app.checkout.TimeUpdateSuccess
import app.checkout.VenmoBasketPaymentMethod
import app.checkout.mergeConfigs
import app.checkout.defaultSelection
import app.checkout.toBillingOptions
import app.checkout.toOrderCustomer
import app.checkout.toPaymentOption
import app.checkout.withDeductions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.order.checkout.BasketSubmitDetails
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import app.core.BasketManager
import app.core.OrderCache
import core.StoreManager
import app.delivery2.FulfillmentMode
import app.util3.OneShotValue
import app.common.AppConfig
import app.common.grandTotalWithTip
import app.common.hasAppliedReward
import app.common.isOpenAt
import app.common.DateUtils
import di.FiServRepository
import app.galberia.GiftCardRepository
import googlepay.GPayClient
import app.order2.BasketService
import handoff.DeliveryAddressHandOffMode
import handoff.HandOffData
import handoff.StoreHandOffMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import app.model.store.UserProfile
import app.olo2.OloBasketService
import basket.BasketRepository
import org.json.JSONException
import org.json.JSONObject
import push.PushNotificationRepository
import checkout.needsTripNotification
import app.result.Optional
import app.result.StoreSource
import retrofit2.HttpException
import app.profile.ApplicationUser
import checkout.BasketHandOffUpdater
import checkout.BasketTransferException
import trips.TripManager
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class BasketViewModel internal constructor(
    /** The userRepository is used to observe the user object **/
    internal val userRepository: StoreSource,
    private val basketRepository: BasketRepository,
    private val pushNotificationRepository: PushNotificationRepository,
    internal val fiServRepository: FiServRepository,
    internal val giftCardRepository: GiftCardRepository,
    internal val hwayGPayClient: GPayClient
) : ViewModel() {
    /**
     * Set by requestGPayPayment before the payment sheet is requested, and exposed through
     * basketSubmissionInfo.
     */
    internal var submissionInfo: BasketSubmissionInfo? = null
    /**
     * Last value passed to submitBasket or requestGPayPayment. requestBasketSubmission reads it to
     * build the geo-tracking header and to decide whether to start a trip.
     */
    private var locationEnabled = false
    private val disposables = CompositeSubscription()
    /**
     * True while a submission runs. The basket observer ignores every change during that time, so
     * the setBasket(null) done on success does not also trigger clearBasketState through the
     * observer.
     */
    private val processingSubmission = AtomicBoolean(false)
    /**
     * basketTransferManager uses this service for hand-offs, and requestBasketSubmission calls it
     * directly to set an updated delivery address.
     */
    private val handOffManager: BasketService = OloBasketService()
    private val basketTransferManager = BasketHandOffUpdater(handOffManager)
    /**
     * Cancelled by clearBasketState. The basket observer replaces it when a non-null basket
     * arrives and the old scope is no longer active.
     */
    var scope = createScope()

    /**
     * Serialises the read-modify-write in changeBasketData, because coroutines on Main and IO can
     * change basket data at the same time.
     */
    private val basketMutex = Mutex()
    /**
     * The reference gives synchronous reads from any thread. The paired LiveData is updated with
     * postValue, so observers see the change later.
     */
    private val basketDataReference = AtomicReference<BasketData>()
    private val basketDataLiveData = MutableLiveData<BasketData?>()

    private val paymentsDataReference = AtomicReference<PaymentsData>()
    private val paymentsDataLiveData = MutableLiveData<PaymentsData?>()

    /**
     * Holds the selected tip. It starts as a default BasketUserState and is reset each time
     * createBasketData runs.
     */
    private val userStateReference = AtomicReference(BasketUserState())
    private val userLiveData = MutableLiveData<Optional<ApplicationUser>>()

    /**
     * Internal, so other code in the module can set the same flag that getLoadingFlow exposes
     * read-only.
     */
    internal val loadingState = MutableStateFlow(false)
    private val loadingFlow = loadingState.asStateFlow()

    private val submittingState = MutableStateFlow(false)
    private val submittingFlow = submittingState.asStateFlow()

    /**
     * Wrapping each event in OneShotValue lets a UI observer consume it once, even if it
     * resubscribes.
     */
    internal val eventLiveData = MutableLiveData<OneShotValue<BasketEvent>>()

    /**
     * Read from the BasketManager singleton on every access. This class keeps no basket of its own
     * apart from the one inside BasketData.
     */
    val basket: Basket?
        get() = BasketManager.getInstance().basket

    init {
        // On construction, a missing basket is reported at once as NoBasketEvent. Otherwise the
        // LiveData is seeded with plain BasketData, while basketDataReference stays empty until
        // createBasketData runs.
        val currentBasket = basket
        if (currentBasket == null) {
            eventLiveData.value = NoBasketEvent.toEvent()
        } else {
            basketDataLiveData.value = BasketData(currentBasket)
        }

        // The first user value is set synchronously so the user LiveData holds data before any
        // observer attaches. Later updates arrive through observeStore.
        val currentUser = userRepository.getCurrentUser()
        userLiveData.value = if (currentUser != null) Optional.Present(currentUser as ApplicationUser) else Optional.Absent

        // postValue is used because the store observable is not moved to the main thread.
        disposables.add(
            userRepository.observeStore().subscribe { optional ->
                userLiveData.postValue(optional as Optional<ApplicationUser>)
            }
        )

        // A success arriving while no submissionInfo is stored posts BasketSubmissionInfoError.
        viewModelScope.launch {
            // PaymentResultCollector is handed this view model. requestGPayPayment stores
            // submissionInfo before requesting payment so that a result arriving here has it to
            // use.
            hwayGPayClient.events.collect(PaymentResultCollector(this@BasketViewModel))
        }

        // Changes are observed on the main thread. A null change tears the state down. The first
        // non-null change creates BasketData, and later ones only refresh it.
        disposables.add(
            BasketManager.getInstance().basketObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { change ->
                    if (!processingSubmission.get()) {
                        if (change == null) {
                            clearBasketState()
                        } else {
                            // clearBasketState cancels the scope, so the next basket would find
                            // every launch dead without this recreation.
                            if (!scope.isActive) {
                                scope = createScope()
                            }
                            if (basketDataReference.get() == null) {
                                createBasketData(change)
                            } else {
                                refreshBasketData()
                            }
                        }
                    }
                }
        )
    }

    val basketData: LiveData<BasketData?>
        get() = basketDataLiveData

    val events: LiveData<OneShotValue<BasketEvent>>
        get() = eventLiveData

    val paymentsDataUpdates: LiveData<PaymentsData?>
        get() = paymentsDataLiveData

    val user: LiveData<Optional<ApplicationUser>>
        get() = userLiveData

    /**
     * showLoading and hideLoading let the screen drive the same loading flag that background work
     * toggles.
     */
    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    val basketSubmissionInfo: BasketSubmissionInfo?
        get() = submissionInfo

    private val userState: BasketUserState
        get() = userStateReference.get()

    /**
     * Throws NullPointerException when BasketManager has no basket. Callers use it after checking
     * for a basket, or inside try blocks that turn the failure into an error event.
     */
    private fun requireBasket(): Basket {
        return basket!!
    }

    /**
     * Failures while resetting the tip to 0% are swallowed. In the submission error path this lets
     * the original error still reach onRequestError.
     */
    private fun clearTip() {
        try {
            BasketManager.getInstance().setTipPercentage(0.0)
        } catch (e: Throwable) {
        }
    }

    fun hasBasket(): Boolean {
        return basket != null
    }

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow
    fun getSubmittingFlow(): StateFlow<Boolean> = submittingFlow

    /**
     * Decides canSubmitOrder. A grand total with tip of exactly 0.0 returns true before any
     * payment data is read. Otherwise it returns false until payments data is loaded, and false
     * when the string form of the selection contains "null". Example: a total of 12.50 with a
     * selected PayPal method gives true; with only an under-funded gift card selected it depends
     * on hasSufficientGiftCardBalance.
     */
    private fun isPaymentRequired(basket2: Basket): Boolean {
        val grandTotalWithTip = basket2.grandTotalWithTip()
        if (grandTotalWithTip == 0.0) return true

        val paymentsData = this.paymentsDataReference.get() ?: return false
        val hasCashSelected = paymentsData.selectedPaymentMethods.contains(NoPaymentMethod)
        val hasSelectedPaymentMethod = paymentsData.selectedPaymentMethods.any {
            it is CreditCardBasketPaymentMethod ||
                it is FiServNewCardBasketPaymentMethod ||
                it is FiServCardBasketPaymentMethod ||
                it is PayPalBasketPaymentMethod ||
                it is VenmoBasketPaymentMethod
        }
        val hasSufficientGiftCardBalance =
            paymentsData.hasSufficientGiftCardBalance(basket2.grandTotalWithTip())
        if (paymentsData.selectedPaymentMethods.toString().contains("null")) return false

        return hasCashSelected || hasSelectedPaymentMethod || hasSufficientGiftCardBalance
    }

    /**
     * Only records the choice in userState. The tip amount reaches the basket when
     * refreshBasketData runs updateBasketData, which calls applyTip.
     */
    fun selectTip(tipData: TipData) {
        Logger.debug("selectTip($tipData)")
        if (basket != null) {
            updateUserState { it.copy(selectedTipData = tipData) }
            refreshBasketData()
        }
    }

    /**
     * Does nothing before payments data has been loaded. Otherwise the new method is appended and
     * becomes the only selected method.
     */
    fun addNewPaymentMethod(newPaymentMethod: PaymentMethod) {
        Logger.debug("addNewPaymentMethod($newPaymentMethod)")

        val paymentsData = paymentsDataReference.get() ?: return

        val newMethodList = paymentsData.paymentMethods + listOf(newPaymentMethod)
        val selectedList = listOf(newPaymentMethod)

        val newPaymentData = paymentsData.copy(
            paymentMethods = newMethodList,
            selectedPaymentMethods = selectedList
        )

        setPaymentsData(newPaymentData)
        refreshBasketData()
    }

    /**
     * Works as a toggle. If the basket already has a coupon discount, the coupon is removed and
     * promoCode is ignored; otherwise promoCode is applied. A DrabeLioException with error code
     * 201 is reported as InvalidCouponException, and any other failure is reported unchanged.
     */
    fun applyPromoCode(promoCode: String) {
        launchWithLoading(onError = { exception ->
            val error = if (exception is DrabeLioException && exception.errorCode == 201) {
                InvalidCouponException(exception)
            } else {
                exception
            }
            eventLiveData.postValue(ErrorEvent(error).toEvent())
        }) {
            val currentBasket = basket
            if (currentBasket != null) {
                if (currentBasket.couponDiscount > 0.0) {
                    BasketManager.getInstance().removeCoupon()
                } else {
                    BasketManager.getInstance().applyCoupon(promoCode)
                }
                updateBasketData(requireBasket())
            }
        }
    }

    /**
     * Runs on Main inside scope, so it does nothing once clearBasketState has cancelled the scope.
     * It also skips the update when no basket exists at the time it runs.
     */
    private fun refreshBasketData() {
        scope.launch(Dispatchers.Main) {
            val currentBasket = basket
            if (currentBasket != null) {
                updateBasketData(currentBasket)
            }
        }
    }

    /**
     * Works as a toggle. If the reward is already applied, the first entry of appliedRewards is
     * removed; otherwise the reward is applied. Validation then runs with time recovery enabled.
     * On failure it records the basket's product names and the reward in analytics before posting
     * ErrorEvent.
     */
    fun redeemLoyaltyReward(loyaltyReward: LoyaltyReward) {
        launchWithLoading(onError = { throwable ->
            hideLoading()
            val size = basket!!.products.size
            var products = ""
            for (i in 0 until size) {
                products = basket!!.products.joinToString { it.name }
            }
            AnalyticsTracker.getInstance().trackRewardError(
                products,
                loyaltyReward.reference,
                loyaltyReward.name,
                throwable.message
            )
            eventLiveData.postValue(ErrorEvent(throwable).toEvent())
        }) {
            val currentBasket = basket ?: return@launchWithLoading
            if (currentBasket.hasAppliedReward(loyaltyReward)) {
                BasketManager.getInstance().removeReward(currentBasket.appliedRewards[0])
            } else {
                BasketManager.getInstance().applyReward(loyaltyReward)
            }
            validateBasketWithRecovery(true)
            updateBasketData(requireBasket())
        }
    }

    /**
     * The tip is applied first so that deductions and grandTotalWithTip are up to date when
     * isPaymentRequired computes canSubmitOrder. The selected store is written on IO before the
     * new flags are published.
     */
    internal suspend fun updateBasketData(basket: Basket) {
        applyTip(basket)
        withContext(Dispatchers.IO) {
            updateStoreCache(basket)
        }
        changeBasketData(updateAction = {
            it.copy(
                basket = basket,
                canProceedToCheckout = hasProducts(basket),
                canSubmitOrder = isPaymentRequired(basket)
            )
        })
    }

    /**
     * Fetches recommendations for the basket's store on IO and swaps only that field in the stored
     * basket data.
     */
    private suspend fun refreshRecommendations(basket: Basket) {
        val recommendations = loadRecommendations(basket, basket.store)
        changeBasketData("refreshRecommendations(${basket.basketId})") {
            it.copy(recommendations = recommendations)
        }
    }

    /**
     * Any failure while loading recommendations is dropped by runCatching, and the old
     * recommendations stay.
     */
    fun updateBasket(basket: Basket) {
        scope.launch {
            runCatching {
                refreshRecommendations(basket)
            }
        }
    }

    private fun requirePaymentsData(): PaymentsData {
        return paymentsDataReference.get()!!
    }

    /**
     * Turns the selected tip into an amount: null gives 0.0, an absolute tip gives its amount, and
     * a percent tip is computed by the basket. The amount is written into the basket, and gift
     * card and other deductions are recomputed against the new total.
     */
    private fun applyTip(basket: Basket) {
        val tipAmount = when (val tipData = userState.selectedTipData) {
            null -> 0.0
            is AbsoluteTipData -> tipData.amount
            is PercentTipData -> basket.calculateTip(
                tipData.percent.toDouble()
            )
        }
        basket.tip = tipAmount
        val paymentsData = paymentsDataReference.get()
        if (paymentsData != null) {
            setPaymentsData(paymentsData.withDeductions(basket))
        }
    }

    private fun createBasketData(basket: Basket) {
        // Throws IllegalStateException if basket data already exists. The basket observer only
        // calls this when the reference is empty.
        check(basketDataReference.get() == null) {
            "createBasketData() called with non empty basket data."
        }
        val basketData = BasketData(
            basket,
            canProceedToCheckout = hasProducts(basket),
            canSubmitOrder = isPaymentRequired(basket)
        )
        val isLoggedIn = DrabeLioApplication.isSignedIn()
        AnalyticsTracker.trackCartView(
            basket.deliveryMode.`val`,
            basket.isAsapOrder,
            basket.products,
            basket.total,
            isLoggedIn.toString(),
            basket.store.name
        )
        // The loading flag is reset here because a basket now exists to show.
        loadingState.value = false
        basketDataReference.set(basketData)
        // A new basket starts with a fresh user state, so no tip from a previous basket carries
        // over.
        userStateReference.set(BasketUserState())

        // A basket that allows tips starts with a 15% tip selected, which selectTip applies
        // through refreshBasketData.
        if (basket.allowsTip) {
            selectTip(PercentTipData(15))
        }

        // The slow data loads after the basket is published, so the screen can show the basket
        // first.
        onBasketCreated(basketData)
    }

    private fun updateStoreCache(basket: Basket) {
        StoreManager.sharedInstance().setSelectedStore(basket.store)
    }

    /** Drops PayPal methods that have no nonce or device data yet. */
    private fun List<PaymentMethod>.filterValidPayments(): List<PaymentMethod> {
        // Example: for [gift card, PayPal with payPalNonce null] the result is [gift card]. This
        // drops the placeholder PayPal entry that loadPaymentsData adds until the user authorises
        // it.
        val list = mutableListOf<PaymentMethod>()

        for (method in this) {
            var isValid = true

            if (method is PayPalBasketPaymentMethod) {
                if (method.payPalNonce == null || method.deviceData == null) {
                    isValid = false
                }
            }

            if (isValid) {
                list.add(method)
            }
        }
        return list
    }

    /**
     * Applies [updateAction] to the current basket data while holding the basket lock and
     * publishes the result on the basketDataLiveData.
     */
    private suspend fun changeBasketData(reason: String = "", updateAction: (BasketData) -> BasketData) {
        // updateAction receives the stored data, so callers rely on createBasketData having set it
        // first. onBasketChanged runs after the lock is released.
        val oldData: BasketData
        val newData: BasketData
        Logger.debug("changeBasketData($reason) -> lock data = ${basketDataReference.get()}")
        basketMutex.withLock {
            oldData = basketDataReference.get()
            newData = updateAction(oldData)
            basketDataReference.set(newData)
            basketDataLiveData.postValue(newData)
        }
        Logger.debug("changeBasketData($reason) -> unlock data = ${basketDataReference.get()}")
        onBasketChanged(oldData, newData)
    }

    private fun onBasketChanged(oldData: BasketData, newData: BasketData) {
        Logger.debug("onBasketChanged(${oldData.basket.basketId}, ${newData.basket.basketId})")
    }

    private fun onBasketCreated(basketData: BasketData) {
        Logger.debug("onBasketCreated(${basketData.basket.basketId})")
        // Rewards, recommendations and payment methods load one after another on IO, and each is
        // published as soon as it is ready. A failure stops the remaining steps and is only
        // logged. Cancelling scope stops the whole sequence.
        scope.launch(Dispatchers.IO) {
            try {
                val applicableRewards = loadApplicableRewards()
                changeBasketData("Add applicable rewards") { it.copy(rewards = applicableRewards) }
                val recommendations = loadRecommendations(basketData.basket, basketData.store)
                changeBasketData("Add recommendations") { it.copy(recommendations = recommendations) }
                mergePaymentsData(basketData.basket, loadPaymentsData())
            } catch (e: Throwable) {
                Logger.error(e, "onBasketCreated(${basketData.basket.basketId})")
            }
        }
    }

    /**
     * Throws if payments data has not been loaded. Each valid selected method becomes a
     * PaymentOption carrying the deduction that paymentsData holds for it.
     */
    fun submitBasket(basketSubmissionInfo: BasketSubmissionInfo, isLocationEnabled: Boolean) {
        locationEnabled = isLocationEnabled
        val paymentsData = requirePaymentsData()
        val paymentOptions = paymentsData.selectedPaymentMethods.filterValidPayments().map {
            it.toPaymentOption(paymentsData.deductionFor(it))
        }
        requestBasketSubmission(basketSubmissionInfo, paymentOptions)
    }

    /**
     * Readiness is checked on IO, and the payment sheet is then requested for the basket total. If
     * the client is not ready, GooglePayUnavailableException is posted instead. The loading flag
     * is reset whatever happens.
     */
    fun requestGPayPayment(basketSubmissionInfo: BasketSubmissionInfo, requestCode: Int, isLocationEnabled: Boolean) {
        locationEnabled = isLocationEnabled
        Logger.debug("requestGPayPayment($basketSubmissionInfo, $requestCode)")
        submissionInfo = basketSubmissionInfo
        viewModelScope.launch {
            loadingState.value = true
            try {
                val isReadyToPay = withContext(Dispatchers.IO) {
                    hwayGPayClient.isReadyToPay()
                }
                if (isReadyToPay) {
                    hwayGPayClient.requestPayment(requireBasket().total, requestCode)
                } else {
                    eventLiveData.value = ErrorEvent(GooglePayUnavailableException()).toEvent()
                }
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * The order of steps matters: payment methods are reloaded and merged, basket data is
     * recomputed with them, the basket is validated, and only then is ProceedToCheckout posted
     * with the current basket and user state. A DrabeLioException with error code 206 becomes a
     * MessageEvent with its message, or an empty string if there is none. Every failure is
     * recorded in Crashlytics.
     */
    fun proceedToCheckout() {
        if (basket == null) {
            eventLiveData.postValue(OneShotValue(NoBasketEvent))
        } else {
            loadingState.value = true
            scope.launch(Dispatchers.IO) {
                try {
                    val currentBasket = requireBasket()
                    mergePaymentsData(currentBasket, loadPaymentsData())
                    updateBasketData(currentBasket)
                    validateBasketWithRecovery()
                    eventLiveData.postValue(ProceedToCheckout(currentBasket, userState).toEvent())
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    if (e is DrabeLioException && e.errorCode == 206) {
                        eventLiveData.postValue(MessageEvent(e.message ?: "").toEvent())
                    } else {
                        eventLiveData.postValue(ErrorEvent(e).toEvent())
                    }
                } finally {
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * Does nothing without a basket. handOffData runs on IO under the loading flag.
     */
    fun applyDeliveryHandOff(deliveryHandOffData: DeliveryAddressHandOffMode) {
        val currentBasket = basket
        if (currentBasket != null) {
            launchWithLoading {
                handOffData(currentBasket, deliveryHandOffData)
            }
        }
    }

    /**
     * Does nothing before payments data exists. A gift card whose balance is below
     * grandTotalWithTip is refused. For example, a balance of 10.00 against a total of 12.50 posts
     * InsufficientGiftCardBalanceEvent and keeps the old selection. Otherwise the chosen method
     * replaces the whole selection.
     */
    fun selectPaymentMethod(selectedPaymentMethod: PaymentMethod) {
        val paymentsData = paymentsDataReference.get() ?: return
        paymentsData.paymentMethods
        if (selectedPaymentMethod is GiftCardBasketPaymentMethod &&
            selectedPaymentMethod.storeValueCard.balance < requireBasket().grandTotalWithTip()
        ) {
            eventLiveData.postValue(InsufficientGiftCardBalanceEvent.toEvent())
            return
        }
        setPaymentsData(
            paymentsData.copy(selectedPaymentMethods = listOf(selectedPaymentMethod))
                .withDeductions(requireBasket())
        )
        refreshBasketData()
    }

    fun applyTakeOutHandOff(takeOutHandOffData: StoreHandOffMode) {
        val currentBasket = basket
        if (currentBasket != null) {
            launchWithLoading {
                handOffData(currentBasket, takeOutHandOffData)
            }
        }
    }

    /**
     * Posts TimeUpdateSuccess once the new time is set and the basket validated; a failure posts
     * ErrorEvent.
     */
    fun selectTimeWanted(basketTimeWanted: BasketTimeWanted?) {
        // Validation runs without time recovery, so a rejected time reaches the default onError.
        launchWithLoading(Dispatchers.IO) {
            BasketManager.getInstance().setTimeWanted(basketTimeWanted)
            validateBasketWithRecovery()
            updateBasketData(requireBasket())
            eventLiveData.postValue(TimeUpdateSuccess(requireBasket(), userState).toEvent())
        }
    }

    /**
     * Submits the basket with the given payment options and publishes the resulting order.
     * Both the loading and the submitting flags are true while the submission runs.
     */
    internal fun requestBasketSubmission(
        basketSubmissionInfo: BasketSubmissionInfo,
        paymentOptions: List<PaymentOption>
    ) {
        var localBasket = requireBasket()
        val store = localBasket.store
        // A signed-in user from userLiveData is used first, then the guest user. With neither,
        // IllegalStateException is thrown on the caller's thread before any flag is set.
        val customer = userLiveData.value?.get()?.toOrderCustomer(basketSubmissionInfo.phoneNumber)
            ?: run {
                val guestUser = basketSubmissionInfo.guestUser
                    ?: throw IllegalStateException("User should be logged OR guest user info provided.")
                guestUser.toOrderCustomer(basketSubmissionInfo.phoneNumber)
            }
        val submitDetails = BasketSubmitDetails(localBasket)
        submitDetails.phoneNumber = basketSubmissionInfo.phoneNumber
        loadingState.value = true
        submittingState.value = true
        scope.launch(Dispatchers.IO) {
            try {
                // Set inside the coroutine, so basket changes made before it starts are still
                // handled by the observer.
                processingSubmission.set(true)
                basketSubmissionInfo.updatedDeliveryAddress?.let {
                    handOffManager.setDeliveryAddress(basket, it)
                }
                // Uses the basket's tip percentage as captured before the tip is pushed to
                // BasketManager again below.
                submitDetails.setTipInfo(store.isSupportsTips, localBasket.tipPercentage)
                val tipData = userState.selectedTipData
                // The selected tip is written into BasketManager again, and localBasket is
                // re-read, so that the basket being submitted carries it.
                if (tipData != null) {
                    if (tipData is PercentTipData) {
                        BasketManager.getInstance().setTipPercentage(tipData.percent.toDouble())
                    } else if (tipData is AbsoluteTipData) {
                        BasketManager.getInstance().setTipAmount(tipData.amount)
                    }
                    localBasket = BasketManager.getInstance().basket
                }
                // Curbside and pickup orders go through BasketSubmitter, and every other mode goes
                // through CheckoutRequestSender. All of them send the x-use-geo-tracking header as
                // "true" or "false".
                val recentOrder: RecentOrder = when (localBasket.getDeliveryMode().deliveryModeType) {
                    FulfillmentMode.CURBSIDE -> BasketSubmitter(
                        basketRepository,
                        pushNotificationRepository,
                        userRepository
                    ).submitBasket(
                        localBasket,
                        customer,
                        listOf("x-use-geo-tracking" to locationEnabled.toString()),
                        paymentOptions.toTypedArray()
                    )

                    FulfillmentMode.PICKUP -> BasketSubmitter(
                        basketRepository,
                        pushNotificationRepository,
                        userRepository
                    ).submitBasket(
                        localBasket,
                        customer,
                        listOf("x-use-geo-tracking" to locationEnabled.toString()),
                        paymentOptions.toTypedArray()
                    )

                    else -> CheckoutRequestSender(basketRepository, userRepository).submitWithHeaders(
                        localBasket,
                        customer,
                        listOf("x-use-geo-tracking" to locationEnabled.toString()),
                        paymentOptions.toTypedArray()
                    )
                }
                // The observer ignores this change because processingSubmission is still true. The
                // state is torn down by onBasketSubmitted instead.
                BasketManager.getInstance().setBasket(null)
                AnalyticsTracker.getInstance().trackPurchase(
                    recentOrder.orderId,
                    localBasket.products,
                    store.name,
                    localBasket.salesTax,
                    localBasket.discount,
                    localBasket.deliveryFee,
                    localBasket.total,
                    localBasket.deliveryMode.`val`,
                    localBasket.isAsapOrder,
                    DrabeLioApplication.isSignedIn(),
                    localBasket.appliedRewards
                )
                // Refreshes the cached recent orders. Any failure is ignored so that it cannot
                // fail a submitted order.
                runCatching {
                    OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData)
                }
                // Trip tracking and its notification run only when location was enabled. Failures
                // are recorded but do not turn the submission into an error.
                if (locationEnabled) {
                    try {
                        TripManager.startTrip(TripManager.getTripFactory().createTrip(recentOrder.oloId))
                        TripManager.setPushToken(pushNotificationRepository.fetchPushToken())
                        if (recentOrder.needsTripNotification()) {
                            val context = DrabeLioApplication.getContext()
                            TripManager.showNotification(
                                TripManager.NotificationData(
                                    context.getString(com.zipscene.mobile.sns.R.string.radar_notification_title),
                                    context.getString(com.zipscene.mobile.sns.R.string.radar_notification_description),
                                    com.zipscene.mobile.sns.R.drawable.ic_notification_stke
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                onBasketSubmitted(store, recentOrder, localBasket, basketSubmissionInfo.guestUser)
            } catch (e: Throwable) {
                Logger.error(e, "requestBasketSubmission($submitDetails) FAILURE")
                // On failure, a tip left in the basket is reset to 0%, and the basket data is
                // refreshed before the error is reported.
                if (basket?.hasTip() == true) {
                    clearTip()
                }
                refreshBasketData()
                onRequestError(e)
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("submitDetails = $submitDetails", e))
            } finally {
                // Runs even after clearBasketState cancels this coroutine, because these are plain
                // assignments with no suspension point.
                processingSubmission.set(false)
                loadingState.value = false
                submittingState.value = false
            }
        }
    }

    /**
     * clearBasketState cancels scope, including the coroutine that calls this. The confirmation
     * event is therefore posted first.
     */
    private suspend fun onBasketSubmitted(store: Store, recentOrder: RecentOrder, basket: Basket, guestUser: UserProfile?) {
        eventLiveData.postValue(ProceedToConfirmation(store, recentOrder, basket, guestUser).toEvent())
        clearBasketState()
    }

    /**
     * An HTTP error whose JSON body has error.num equal to 100503 becomes ServiceUnavailableEvent.
     * A body that is not JSON, or lacks that path, falls through to a plain ErrorEvent.
     */
    private fun onRequestError(throwable: Throwable) {
        try {
            val errorBody = (throwable as? HttpException)?.response()?.errorBody()?.string()
            if (errorBody != null && JSONObject(errorBody).getJSONObject("error").getInt("num") == 100503) {
                eventLiveData.postValue(ServiceUnavailableEvent.toEvent())
                return
            }
        } catch (e: JSONException) {
        }
        eventLiveData.postValue(ErrorEvent(throwable).toEvent())
    }

    /**
     * When the store id is unchanged, HandOffUpdated is posted. A move to another store posts
     * BasketTransferComplete, flagged when timeWanted changed. A BasketTransferException still
     * carries the moved basket, which is stored, and the items that could not be moved are passed
     * along. Other exceptions propagate to the caller.
     */
    private fun handOffData(basket: Basket, handOffData: HandOffData) {
        val originalStoreId = basket.store.id
        val originalTimeWanted = basket.timeWanted
        try {
            val handOffResult = basketTransferManager.applyHandOff(basket, handOffData, false)
            BasketManager.getInstance().updateBasket(handOffResult)
            if (originalStoreId == handOffResult.store.id) {
                eventLiveData.postValue(HandOffUpdated.toEvent())
            } else {
                eventLiveData.postValue(
                    BasketTransferComplete(handOffResult, originalTimeWanted != handOffResult.timeWanted).toEvent()
                )
            }
        } catch (basketTransferException: BasketTransferException) {
            BasketManager.getInstance().updateBasket(basketTransferException.basketTransfer.basket)
            val newBasket = basketTransferException.basketTransfer.basket
            val hasChangedTime = originalTimeWanted != newBasket.timeWanted
            eventLiveData.postValue(
                BasketTransferComplete(
                    newBasket,
                    hasChangedTime,
                    basketTransferException.basketTransfer.itemsNotTransferred.asList()
                ).toEvent()
            )
        }
    }

    private suspend fun loadApplicableRewards(): List<LoyaltyReward> = withContext(Dispatchers.IO) {
        LoyaltyRewardsLoader().load()
    }

    /**
     * Google Pay is offered only when both the merged config and the client's readiness allow it.
     * The three async calls run concurrently, and withContext waits for all of them, including the
     * preload whose result is never read. Cards are only fetched when the user has a token;
     * otherwise that list is empty.
     */
    private suspend fun loadPaymentsData(): PaymentsData = withContext(Dispatchers.IO) {
        val isGooglePayReady = hwayGPayClient.isReadyToPay()
        val availableBillingSchemes = BasketManager.getInstance().availableBillingSchemes
        val config = availableBillingSchemes.toBillingOptions().mergeConfigs(AppConfig.defaultFlags)
        val paymentsConfig = config.copy(hasGPaySupport = config.hasGPaySupport && isGooglePayReady)

        async { basketRepository.preloadBillingAccounts(paymentsConfig) }
        val giftCardsRequest = async {
            PaymentMethodsLoader(paymentsConfig, this@BasketViewModel).load()
        }
        val fiServCardsRequest = async {
            userLiveData.value?.get()?.galberiaToken?.token?.let { fiServRepository.getCards(it) } ?: emptyList()
        }

        // Each gift card is copied into a StoreValueCard, with its timestamps parsed as ISO-8601
        // with a zone offset, so it can be used as a GiftCardBasketPaymentMethod.
        val giftCards: List<PaymentMethod> = giftCardsRequest.await().map { giftCard ->
            val card = StoreValueCard()
            card.setImage(giftCard.backgroundImage)
            card.setCardNumber(giftCard.number)
            card.setCardPin(giftCard.epin)
            card.setCreatedAt(DateUtils.parseDate(giftCard.createdAt, "yyyy-MM-dd'T'HH:mm:ssXXX"))
            card.setDesignId(giftCard.designId.toString())
            card.setPreferred(giftCard.isPreferred)
            card.setCardName(giftCard.name)
            card.setBalance(giftCard.lastFetchedAmount)
            card.setBalanceDate(DateUtils.parseDate(giftCard.lastFetchedAt, "yyyy-MM-dd'T'HH:mm:ssXXX"))
            card.setStatus(StoreValueCard.Status.fromString(giftCard.status))
            card.setUpdatedAt(DateUtils.parseDate(giftCard.updatedAt, "yyyy-MM-dd'T'HH:mm:ssXXX"))
            card.setCardId(giftCard.giftCardId.toString())
            GiftCardBasketPaymentMethod(card)
        }
        val fiServCards: List<PaymentMethod> = fiServCardsRequest.await().map { FiServCardBasketPaymentMethod(it) }

        val cashMethods = listOf(CashBasketMethod).takeIf { paymentsConfig.hasPayInStore } ?: emptyList()
        val googlePayMethods = listOf(GooglePayBasketMethod).takeIf { paymentsConfig.hasGPaySupport } ?: emptyList()
        val payPalMethods = listOf(PayPalBasketPaymentMethod(null, "")).takeIf { paymentsConfig.hasPayPalSupport }
            ?: emptyList()
        val venmoMethods = listOf(VenmoBasketPaymentMethod(null, "")).takeIf { paymentsConfig.hasVenmoSupport }
            ?: emptyList()

        // The list order is saved cards, gift cards, cash, Google Pay, PayPal, then Venmo. Nothing
        // is selected yet; mergePaymentsData picks the selection.
        PaymentsData(
            paymentsConfig,
            fiServCards + giftCards + cashMethods + googlePayMethods + payPalMethods + venmoMethods,
            emptyList()
        )
    }

    private suspend fun loadRecommendations(basket: Basket, store: Store): List<Product> =
        withContext(Dispatchers.IO) {
            basketRepository.getRecommendations(basket, store)
        }

    /**
     * The first load takes defaultSelection. Later loads keep methods added in this session and
     * keep, by equality, those still selected. Example: old methods [saved card A, new gift card
     * G] with G selected, and a reload returning [A', B], give [A', B, G] with G selected.
     */
    private fun mergePaymentsData(basket: Basket, loadedPaymentsData: PaymentsData) {
        val oldPaymentMethods = paymentsDataReference.get()?.paymentMethods ?: emptyList()
        val oldSelected = paymentsDataReference.get()?.selectedPaymentMethods ?: emptyList()
        val newPaymentMethods = loadedPaymentsData.paymentMethods
        val updatedData = if (oldPaymentMethods.isEmpty()) {
            PaymentsData(
                loadedPaymentsData.paymentsConfig,
                newPaymentMethods,
                newPaymentMethods.defaultSelection()
            )
        } else {
            val oldNewPayments = oldPaymentMethods.mapNotNull {
                when {
                    it is CreditCardBasketPaymentMethod && it.isNew -> it
                    it is GiftCardBasketPaymentMethod && it.isNew -> it
                    it is FiServNewCardBasketPaymentMethod -> it
                    it is PayPalBasketPaymentMethod -> it
                    it is VenmoBasketPaymentMethod -> it
                    else -> null
                }
            }

            val updatedPaymentMethods = newPaymentMethods + oldNewPayments
            val updatedProductIds = updatedPaymentMethods.filter { it in oldSelected }
            PaymentsData(
                loadedPaymentsData.paymentsConfig,
                updatedPaymentMethods,
                updatedProductIds
            )
        }

        setPaymentsData(updatedData.withDeductions(basket))
    }

    /**
     * Reads the current state and sets the updated copy. This is not an atomic update, so
     * concurrent callers can overwrite each other.
     */
    private fun updateUserState(update: (BasketUserState) -> BasketUserState) {
        userStateReference.set(update(userStateReference.get()))
    }

    /**
     * Set new paymentsData object in the paymentsDataLiveData.
     */
    private fun setPaymentsData(paymentsData: PaymentsData) {
        // The reference is set first, so code reading it on the same thread sees the new data
        // before the posted LiveData value arrives.
        paymentsDataReference.set(paymentsData)
        paymentsDataLiveData.postValue(paymentsData)
    }

    /**
     * The action changes the shared basket on IO, and the result is then recomputed. Failures are
     * mapped by onRequestError, and the loading flag is reset afterwards.
     */
    fun handleBasketChange(basketChange: BasketAction) {
        loadingState.value = true
        scope.launch(Dispatchers.IO) {
            try {
                basketChange.applyTo(BasketManager.getInstance())
                updateBasketData(requireBasket())
            } catch (e: Throwable) {
                onRequestError(e)
            } finally {
                loadingState.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the Rx subscriptions need clearing here. scope is a child of viewModelScope's job
        // and is cancelled along with it.
        disposables.clear()
    }

    /**
     * Drops all derived state and cancels every coroutine still running in scope. The basket
     * observer builds a new scope when the next basket appears.
     */
    private fun clearBasketState() {
        paymentsDataReference.set(null)
        paymentsDataLiveData.postValue(null)
        basketDataReference.set(null)
        basketDataLiveData.postValue(null)
        userStateReference.set(null)
        scope.cancel()
    }

    private fun createScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling its siblings. Parenting it to
        // viewModelScope's job ties its lifetime to the view model.
        return CoroutineScope(Dispatchers.Main + SupervisorJob(viewModelScope.coroutineContext.job))
    }

    /**
     * Runs block on scope, on IO by default, with the loading flag around it. onError runs on that
     * dispatcher thread, which is why the default handler uses postValue.
     */
    private fun launchWithLoading(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        withLoadingScreen: Boolean = true,
        onError: (Throwable) -> Unit = { eventLiveData.postValue(ErrorEvent(it).toEvent()) },
        block: suspend () -> Unit
    ) {
        if (withLoadingScreen) {
            loadingState.value = true
        }
        scope.launch(dispatcher) {
            try {
                block()
            } catch (ex: Throwable) {
                onError(ex)
            } finally {
                if (withLoadingScreen) {
                    loadingState.value = false
                }
            }
        }
    }

    internal fun addProductToBasket(product: Product) {
        // Adds one unit of the product with no options and an empty special-instructions string.
        BasketManager.getInstance().addProduct(product, 1, emptyList(), "")
    }

    /**
     * Returns false only when there is no basket. If the store is open now for the basket's mode,
     * the order becomes ASAP. Otherwise the target is 30 minutes (1,800,000 ms) after the next
     * opening. Example: opening 11:00 and closing 21:00 give 11:30, or 20:30 if the store is not
     * open at 11:30.
     */
    private fun autoSelectTime(): Boolean {
        Logger.debug("attemptToAutoSelectTimeForTheBasket()")
        val store = basket?.store ?: return false
        if (store.getStoreSchedule(requireBasket().deliveryMode.`val`)?.isOpenAt(Date()) == true) {
            BasketManager.getInstance().setAsap()
        } else {
            val storeSchedule = store.getStoreSchedule(requireBasket().deliveryMode.`val`)
            val startTime = storeSchedule.nextAvailableDay?.startTime
            val nextStartDate = startTime!!.time + 30L * 60L * 1000L
            val nextEndDate = storeSchedule.nextAvailableDay.endTime.time - 30L * 60L * 1000L
            val wantedTime = if (storeSchedule.isOpenAt(Date(nextStartDate))) {
                BasketTimeWanted(org.joda.time.DateTime(nextStartDate))
            } else {
                BasketTimeWanted(org.joda.time.DateTime(nextEndDate))
            }
            BasketManager.getInstance().setTimeWanted(wantedTime)
        }
        return true
    }

    private fun hasProducts(basket: Basket): Boolean {
        return basket.products.isNotEmpty()
    }

    /**
     * Only a DrabeLioException with error code 218, and only when recovery is requested, leads to
     * automatic time selection. The retry runs without recovery, so a second failure with 218 is
     * rethrown instead of looping.
     */
    private suspend fun validateBasketWithRecovery(withAutomatedTimeSelectionRecovery: Boolean = false) {
        try {
            BasketManager.getInstance().validateBasket()
        } catch (error: Throwable) {
            Logger.error(
                error,
                "validateBasket($withAutomatedTimeSelectionRecovery)"
            )
            if (error !is DrabeLioException || error.errorCode != 218 || !withAutomatedTimeSelectionRecovery) {
                throw error
            }
            autoSelectTime()
            validateBasketWithRecovery()
        }
    }

    companion object {
        val BANKED_TAG = "banked"
    }
}
