/*
 * Callbacks the sign-up presenter uses for loading, errors, navigation and validity state.
 */
package account.signup

interface SignUpView {
    fun showLoading()
    fun hideLoading()
    fun clearErrors()
    fun navigateToNext()
    fun showErrorMessage(error: Throwable)
    fun showInvalidState()
    fun showValidState()
}
