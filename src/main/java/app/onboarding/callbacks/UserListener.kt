/*
 * All three user callbacks default to no-ops, which NoOpUserListener inherits unchanged.
 */
package app.onboarding.callbacks

interface UserListener {
    fun onUserAdded(userId: String) {}
    fun onUserUpdated(userId: String) {}
    fun onUserRemoved(userId: String) {}

    object NoOpUserListener : UserListener
}
