/*
 * Callbacks for a login outcome: success carrying data, cancellation, or an error.
 */
package app.auth.facebook

interface FacebookAuthListener {
    fun onSuccess(facebookAuthData: FacebookAuthData)
    fun onCanceled()
    fun onError(error: Throwable)
}
