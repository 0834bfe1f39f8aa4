/*
 * Declares two callbacks for an auth attempt, each taking the sign-in method, the screen, an
 * AuthStep and a success flag.
 */
package auth

import model.Screen
import model.SignInMethod

interface AuthListener {
    fun onAuthStarted(
            authMethod: SignInMethod,
            authFrom: Screen,
            step: AuthStep,
            success: Boolean
    )

    /**
     * Takes the same four parameters as onAuthStarted.
     */
    fun onAuthFinished(
            authMethod: SignInMethod,
            authFrom: Screen,
            step: AuthStep,
            success: Boolean
    )
}
