package contract

/**
 * What LogInPresenter asks of the sign-in screen (LogInActivity implements it).
 */
interface LogInView {
    fun showLoadingIndicator()

    fun onSignInSuccess()

    fun showSignInError(e: Throwable)

    fun navigateToResetPassword()

    fun showPasswordError()

    fun showEmailError()

    /** Opens account creation. */
    fun bindNavigator()

    fun enableSignIn()

    fun disableSignIn()

    fun configureKeyboard()
}
