package com.seltatix.apps.stock

import app.model.store.UserProfile
import app.result.Optional
import rx.Subscriber
import timber.log.Timber

/**
 * Follows the signed-in user: calls onSignedIn when a user appears after none (or after a
 * different user), onSignedOut when the user goes away, then onUserChanged with every update.
 * The first update only sets the starting state, except that a signed-in user there counts as
 * signed in.
 */
class UserChangeSubscriber(
    private val onSignedIn: () -> Unit,
    private val onSignedOut: () -> Unit,
    private val onUserChanged: (Optional<UserProfile>?) -> Unit,
) : Subscriber<Optional<UserProfile>>() {

    private var lastUserId: String? = null

    override fun onNext(update: Optional<UserProfile>?) {
        val userId = update?.get()?.userId?.takeIf { it.isNotEmpty() }
        if (userId != null && userId != lastUserId) {
            onSignedIn()
        } else if (userId == null && lastUserId != null) {
            onSignedOut()
        }
        lastUserId = userId
        onUserChanged(update)
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "User updates failed")
    }

    override fun onCompleted() {}
}
