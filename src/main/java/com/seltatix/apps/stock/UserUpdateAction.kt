/*
 * Remembers the previous user value and passes each previous and next pair to the transition
 * callback, which subclasses supply.
 */
package com.seltatix.apps.stock

import rx.functions.Action1
import app.model.store.UserProfile
import app.result.Optional

private typealias UserTransition = (Optional<UserProfile>, Optional<UserProfile>) -> Unit

open class UserUpdateAction(
    private val updateAction: UserTransition
    ) : Action1<Optional<UserProfile>> {
    lateinit var lastUser: Optional<UserProfile>

    override fun call(nextUser: Optional<UserProfile>) {
        // The first call only records the user, because there is no earlier value to compare
        // against.
        if(this::lastUser.isInitialized) {
            updateAction(lastUser, nextUser)
        }
        this.lastUser = nextUser
    }
}
