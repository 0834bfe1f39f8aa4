package app.braze.user

import bo.app.b4
import bo.app.f7
import com.braze.events.FeedUpdatedEvent
import com.braze.support.BrazeLogger.Priority
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.getByteSize
import com.braze.support.nowInSeconds
import java.util.ArrayList

/**
 * The actual class that changes the user.
 * @property userId The id to change the user to.
 * @property brazeUserManager The user manager that handles manipulating the user state.
 */
internal class ChangeUserTask (
    private val userId: String?,
    private val brazeUserManager: BrazeUserManager,
    private val externalId: String?
) : () -> Unit {
    override fun invoke() {
        changeUser()
    }

    /**
     * Rejected ids return before any user state is read or changed, so a bad id leaves the current
     * user untouched.
     */
    private fun changeUser() {
        // User id cannot be null or empty
        if (userId.isNullOrEmpty()) {
            brazeUserManager.brazelog(
                priority = Priority.W,
                message = ChangeUserEmptyIdMessage
            )
            return
        }
        // User id size cannot be over 997
        if (userId.getByteSize() > 997L) {
            brazeUserManager.brazelog(
                priority = Priority.W,
                message = ChangeUserTooLongIdMessage(
                    userId = userId
                )
            )
            return
        }
        val currentUser = brazeUserManager.brazeUser
        val currentUserId = currentUser.currentUserId
        // If the user is the same, only log and set the external id
        if (currentUserId == userId) {
            brazeUserManager.brazelog(
                priority = Priority.I,
                message = ChangeUserSameUserMessage(
                    userId = userId
                )
            )

            // Make sure to still set the external id if we can
            if (!externalId.isNullOrBlank()) {
                brazeUserManager.brazelog(
                    message = ChangeUserSetExternalIdMessage(
                        externalId = externalId
                    )
                )
                brazeUserManager.components.i().a(externalId)
            }
        }
        // Else switch to the new user
        else {
            brazeUserManager.components.g().a()

            // If the previous user had no id, store the new id and set it on the current user
            if (currentUserId == "") {
                brazeUserManager.brazelog(
                    priority = Priority.I,
                    message = ChangeUserNewUserMessage(
                        userId = userId
                    )
                )
                val userStorage = brazeUserManager.offlineUserStorageProvider
                userStorage.a(userId)
                brazeUserManager.brazeUser.setUserId(userId)
            } else {
                brazeUserManager.brazelog(
                    priority = Priority.I,
                    message = ChangeUserFeedMessage(
                        previousUserId = currentUserId,
                        newUserId = userId
                    )
                )
                // Publish an empty feed for the new user id
                val feedUpdatedEvent = FeedUpdatedEvent(
                    ArrayList(),
                    userId,
                    false,
                    nowInSeconds()
                )
                // This is published before the session is replaced, with the new user id and no
                // feed items.
                brazeUserManager.eventPublisher.a(feedUpdatedEvent, FeedUpdatedEvent::class.java)
            }

            brazeUserManager.components.h().g()
            brazeUserManager.offlineUserStorageProvider.a(userId)
            // This is held so the previous components can still be reached after
            // replaceUserSession, and a() is called on them last.
            val oldUserComponents = brazeUserManager.components
            // Build a fresh session for the new user
            val replacementUserSession = f7(
                brazeUserManager.context,
                brazeUserManager.offlineUserStorageProvider,
                brazeUserManager.configuration,
                brazeUserManager.eventPublisher,
                brazeUserManager.apiDispatcher,
                brazeUserManager.registrationDataProvider,
                BrazeUserManager.isNewToUser(),
                BrazeUserManager.isOffline(),
                brazeUserManager.testUserDeviceLoggingManager
            )
            BrazeUserManager.replaceUserSession(
                instance = brazeUserManager,
                newSession = replacementUserSession
            )
            // Set the external id on the new session

            if (!externalId.isNullOrBlank()) {
                // This runs after replaceUserSession, so components is read after the swap rather
                // than before it.
                brazeUserManager.brazelog(
                    message = ChangeUserAliasMessage(
                        externalId = externalId
                    )
                )
                brazeUserManager.components.i().a(externalId)
            }

            brazeUserManager.components.k().g()
            brazeUserManager.components.h().f()

            brazeUserManager.components.h().a(
                b4.a(null, null, null, null).e()
            )

            // Set loading to false
            brazeUserManager.loading = false

            // This is called only after loading is cleared, as the final step of the switch.
            oldUserComponents.a()
        }
    }
}
