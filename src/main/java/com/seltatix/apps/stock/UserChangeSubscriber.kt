package com.seltatix.apps.stock

import app.model.store.UserProfile
import app.result.Optional
import rx.Subscriber
import timber.log.Timber

/**
 * Follows the signed-in user: LoginUserAction calls onSignedIn (and identifies the user to
 * analytics) when a user appears after none, LogoutUserAction calls onSignedOut when the user goes
 * away, then onUserChanged runs with every update. The first update only sets the starting state.
 */
class UserChangeSubscriber(
    private val onSignedIn: () -> Unit,
    private val onSignedOut: () -> Unit,
    private val onUserChanged: (Optional<UserProfile>?) -> Unit,
) : Subscriber<Optional<UserProfile>>() {

    private val transitions = CompositeAction(LoginUserAction(onSignedIn), LogoutUserAction(onSignedOut))

    override fun onNext(update: Optional<UserProfile>?) {
        transitions.call(update ?: Optional.Absent)
        onUserChanged(update)
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "User updates failed")
    }

    override fun onCompleted() {}
}
