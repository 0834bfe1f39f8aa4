/*
 * Keeps one user's loyalty state stored in shared preferences and publishes it as an Rx stream,
 * refreshing it from several repositories and posting push notifications. A subscription to the
 * user store clears the state when the user id is blank and starts a full fetch when the id
 * changes. Fetches run as parallel coroutines on an IO scope, and each merges its own slice into
 * the stored state through a mutex-guarded read-modify-write that stamps updatedAtMs and ticks
 * storageChanges, so observeState subscribers re-read storage. Redemption, checkin and messaging
 * calls pass through to their repositories, and message sends are followed by a messages refresh.
 * Incoming notification data is shown only when its "u" field equals the current user id.
 */
package app.loyalty2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.metadata.AppMetaDataRepository
import app.redemption.BankedCurrencyRedemption
import app.redemption.RedemptionService
import app.redemption.RewardRedemption
import app.res.ResourceIds
import app.result.Optional
import app.result.StoreSource
import checkin.CheckinRepository
import checkin.CheckinRequest
import app.store.GsonSerializer
import app.store.SharedPrefsStore
import app.store.ValueStore
import messaging.MessageRepository
import logging.Logger
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import serialization.PunchhGson
import galberia.GalberiaRepository
import app.talvoza.GalberiaMessage
import app.talvoza.GalberiaProfile
import app.loyalty2.AppLoyaltyState as LoyaltyState
import app.loyalty2.AppRedemptionDetails as RedemptionDetails
import rx.Observable

class LoyaltyManager(
    private val context: Context,
    private val userRepository: StoreSource,
    private val appMetaDataRepository: AppMetaDataRepository,
    private val loyaltyRepository: GalberiaRepository,
    private val redemptionRepository: RedemptionService,
    private val checkinRepository: CheckinRepository,
    private val messagesRepository: MessageRepository,
    private val intentFactory: PendingIntentProvider,
) {
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope or its sibling fetches,
     * though awaitAll in fetchState still rethrows the first failure to its caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Serializes the read-modify-write in updateLoyaltyState, so parallel fetches that each copy
     * different fields do not overwrite one another's results.
     */
    private val mutex = Mutex()
    /**
     * Holds a single LoyaltyState under one key, and the LoyaltyState() default is what get
     * returns before anything is stored or after remove.
     */
    private val loyaltyStorage: ValueStore<LoyaltyState> = SharedPrefsStore(
        context,
        "loyalty_storage",
        LoyaltyState::class.java,
        LoyaltyState(),
        GsonSerializer(PunchhGson.instance.gson())
    )

    // Ticks after each write of loyaltyStorage, which has no change stream of its own.
    private val storageChanges = rx.subjects.PublishSubject.create<Unit>()

    // Clears the stored state when no user is logged in and refetches it when the user changes.
    private val userSubscription = userRepository
        .observeStore()
        .map { it.get()?.let { user -> Optional.Present(user.userId) } ?: Optional.Absent }
        .distinctUntilChanged { it.get() }
        .subscribe {
            val userId = it.get()
            // A null or blank id clears the stored state, and the tick makes observeState re-read
            // storage and push the result to subscribers.
            if (userId.isNullOrBlank()) {
                loyaltyStorage.remove()
                storageChanges.onNext(Unit)
            } else {
                onUserIdChanged(userId)
            }
        }

    /**
     * Throws IllegalStateException through check when no user is signed in, before any repository
     * call is made.
     */
    private fun requireLoggedIn() {
        check(userRepository.isSignedIn()) { "User should be logged in." }
    }

    private fun onUserIdChanged(userId: String) {
        Logger.log("onUserUpdated($userId) oldOne = ${loyaltyStorage.get().userId}")
        // The comparison uses the stored id, and fetchState writes the new id before fetching, so
        // a later emission of the same id starts no second fetch.
        if (userId != loyaltyStorage.get().userId) {
            scope.launch {
                // Failures are swallowed here, so a failed fetch leaves only the slices that did
                // finish in storage.
                runCatching {
                    fetchState(
                        userId,
                        fetchConfig = FetchConfig.all
                    )
                }
            }
        }
    }

    private fun showCampaignNotification(messageData: Map<String, String>) {
        val channelName = context.getString(app.res.StringIds.campaignChannelName)
        val channelDescription = context.getString(app.res.StringIds.campaignChannelName)
        val channelId = context.getString(app.res.StringIds.campaignChannelId)
        val channelData = NotificationChannelData(
            id = channelId,
            name = channelName,
            description = channelDescription,
        )
        showNotification(channelData, messageData, intentFactory::primaryIntent)
    }

    private fun showNotification(
        channelData: NotificationChannelData,
        messageData: Map<String, String>,
        createOnClickIntent: () -> PendingIntent?
    ) {
        Logger.log("showReplyNotification(...)")

        // Without a payload the method returns before it creates a channel or a notification.
        val payload = messageData["payload"] ?: return

        // On API 26 and later a notification needs an existing channel, and registering the same
        // id again on each call is allowed by the platform.
        createNotificationChannel(channelData)

        val builder = NotificationCompat.Builder(context, channelData.id)
            .setContentText(payload)
            .setPriority(2)
            .setSmallIcon(ResourceIds.resourceId)
            .setAutoCancel(true)

        // The factory may return null, and the notification is then posted with no tap action.
        val intent = createOnClickIntent()
        if (intent != null) {
            builder.setContentIntent(intent)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // A random id gives each notification its own slot, so a new message does not replace an
        // earlier one unless the ids happen to collide.
        notificationManager.notify(Random.nextInt(), builder.build())
    }


    private fun showRewardNotification(messageData: Map<String, String>) {
        val channelName = context.getString(app.res.StringIds.galberiaReplyChannelName)
        val channelDescription = context.getString(app.res.StringIds.replyChannelDescription)
        val channelId = context.getString(app.res.StringIds.galberiaReplyChannelId)
        val channelData = NotificationChannelData(
            id = channelId,
            name = channelName,
            description = channelDescription
        )
        showNotification(
            channelData,
            messageData,
            createOnClickIntent = { intentFactory.secondaryIntent() }
        )
    }

    private fun showTransactionNotification(messageData: Map<String, String>) {
        val channelName = context.getString(app.res.StringIds.transactionsChannelName)
        val channelDescription = context.getString(app.res.StringIds.transactionsChannelDescription)
        val channelId = context.getString(app.res.StringIds.transactionsChannelId)
        val channelData = NotificationChannelData(
            id = channelId,
            name = channelName,
            description = channelDescription
        )
        showNotification(
            channelData,
            messageData,
            createOnClickIntent = { intentFactory.tertiaryIntent() }
        )
    }

    /**
     * Every write goes through here, so each slice update sets updatedAtMs to the current time and
     * emits exactly one storageChanges tick.
     */
    private suspend fun updateLoyaltyState(updateAction: (LoyaltyState) -> LoyaltyState): LoyaltyState {
        mutex.withLock {
            loyaltyStorage.put(updateAction(loyaltyStorage.get()).copy(
                updatedAtMs = System.currentTimeMillis()
            ))
            storageChanges.onNext(Unit)
        }
        return loyaltyStorage.get()
    }

    private fun createNotificationChannel(channelData: NotificationChannelData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelData.id,
                channelData.name,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = channelData.description
            }
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Writing userId first makes observeState emit Present at once, and FetchConfig.all then
     * starts the four fetches in startFetches.
     */
    private suspend fun fetchState(userId: String, fetchConfig: FetchConfig): LoyaltyState {
        updateLoyaltyState { it.copy(
            userId = userId,
        ) }

        val deferredStates = startFetches(fetchConfig)
        // The per-fetch results are discarded, because each fetch has already merged its slice
        // into storage, and the merged state is read back below.
        deferredStates.awaitAll()

        return loyaltyStorage.get()
    }

    /**
     * Replaces banked currency, redeemable points and the offer list together from one
     * account-details call, and leaves the other fields as they were.
     */
    private suspend fun fetchCheckinState(): LoyaltyState {
        val accountDetails = checkinRepository.fetchAccountDetails()
        return updateLoyaltyState {
            it.copy(
                bankedCurrencyAmount = accountDetails.accountBalance.bankedCurrency,
                loyaltyPointsAmount = accountDetails.accountBalance.redeemablePoints,
                offers = accountDetails.rewards.map { it.toLoyaltyOffer() },
            )
        }
    }

    /**
     * Replaces only the history list, mapping each reward returned by getRewards to a history
     * item.
     */
    private suspend fun fetchLoyaltyState(): LoyaltyState {
        val profile = loyaltyRepository.getRewards()
        return updateLoyaltyState {
            it.copy(
                history = profile.map { it.toLoyaltyHistoryItem() },
            )
        }
    }

    /**
     * Replaces the whole message list with the fetched one rather than appending to it.
     */
    private suspend fun fetchMessagesState(): LoyaltyState {
        val galberiaMessages = messagesRepository.fetchMessages()
        return updateLoyaltyState {
            it.copy(
                messages = galberiaMessages
            )
        }
    }

    private suspend fun fetchAppMetaDataState(): LoyaltyState {
        val homepageMetaData = appMetaDataRepository.get()
        return updateLoyaltyState {
            // The threshold is widened to Double, for example 500 becomes 500.0.
            it.copy(
                loyaltyPointsThreshold = homepageMetaData.loyaltyPointsThreshHold.toDouble(),
            )
        }
    }

    /**
     * Each enabled flag adds one async job, and all of them start at once on the IO scope. With no
     * flags set the list is empty, awaitAll returns at once, and fetchState only writes the
     * userId.
     */
    private fun startFetches(fetchConfig: FetchConfig): List<Deferred<LoyaltyState>> {
        val deferredStates = mutableListOf<Deferred<LoyaltyState>>()
        if (fetchConfig.metaData) {
            deferredStates.add(scope.async { fetchAppMetaDataState() })
        }
        if (fetchConfig.messages) {
            deferredStates.add(scope.async { fetchMessagesState() })
        }
        if (fetchConfig.ballanceAndOffers) {
            deferredStates.add(scope.async { fetchCheckinState() })
        }
        if (fetchConfig.history) {
            deferredStates.add(scope.async { fetchLoyaltyState() })
        }
        return deferredStates
    }

    /**
     * startWith gives each new subscriber the current stored state at once. Every later tick
     * re-reads storage, because the tick itself carries no data. A blank userId is emitted as
     * Absent.
     */
    fun observeState(): Observable<Optional<LoyaltyState>> {
        return storageChanges
            .startWith(Unit)
            .map { loyaltyStorage.get() }
            .map { if (it.userId.isNotBlank()) Optional.Present(it) else Optional.Absent }
    }


    /**
     * Only the redemption call is made, and the stored state is not refreshed afterward.
     */
    suspend fun redeemAmount(amount: Double): RedemptionDetails {
        requireLoggedIn()
        return redemptionRepository.redeem(BankedCurrencyRedemption(amount)).toRedemptionDetails()
    }

    suspend fun redeemReward(rewardId: Long): RedemptionDetails {
        requireLoggedIn()
        return redemptionRepository.redeem(RewardRedemption(rewardId)).toRedemptionDetails()
    }

    suspend fun submitBarcode(barcode: String): CheckinResult {
        requireLoggedIn()
        // The request is built with true as its second argument for every barcode.
        return checkinRepository.checkin(CheckinRequest(barcode, true)).toCheckinResult()
    }

    /**
     * The refresh runs only after the send returns, so a send that throws leaves the stored
     * messages unchanged.
     */
    suspend fun sendMessage(message: GalberiaMessage) {
        messagesRepository.sendMessage(message)
        fetchMessagesState()
    }

    suspend fun syncMessages(message: Array<GalberiaMessage>) {
        messagesRepository.sendMessages(message)
        fetchMessagesState()
    }

    /**
     * Throws IllegalStateException through error when there is no current user, and otherwise runs
     * the requested fetches under that user's id.
     */
    suspend fun refreshState(
        fetchConfig: FetchConfig
    ): LoyaltyState {
        val user = userRepository.getCurrentUser()
        return user
            ?.let { fetchState(it.userId, fetchConfig) }
            ?: error("User should be logged in.")
    }

    /**
     * Reads through to the repository and writes nothing to the stored state.
     */
    suspend fun fetchProgram(): GalberiaProfile {
        return loyaltyRepository.getProfile()
    }

    /**
     * Messages addressed to another user id are dropped. A "campaign" or "transaction" type picks
     * the matching channel, and any other type, including a missing one, is shown on the reply
     * channel.
     */
    fun handleNotification(messageData: Map<String, String>) {
        if (messageData["u"] == userRepository.getCurrentUser()?.userId) {
            when (messageData["notification_type"]) {
                "campaign" -> showCampaignNotification(messageData)
                "transaction" -> showTransactionNotification(messageData)
                else -> showRewardNotification(messageData)
            }
        }
    }

    companion object
}
