/*
 * Chooses a sign-in method from stored user properties and checks a password with the counters
 * configured in AppDependencies.
 */
package app.security

import app.model.store.ComponentContainer
import app.userproperties.ValueUserProperty
import app.util2.Validators
import model.SignInMethod

object PasswordVerifier
{
    @JvmStatic
    fun getAccessStatus(userProperties: ComponentContainer): SignInMethod
    {
        // Only the presence of a ValueUserProperty component matters. If it is present the result
        // is Facebook, and if it is absent, including in an empty container, the result is Email.
        val tagUserProperty = userProperties.hasComponent(ValueUserProperty::class)
        val hasUserTag = tagUserProperty

        return if (hasUserTag)
        {
            SignInMethod.Facebook
        }
        else
        {
            SignInMethod.Email
        }
    }

    @JvmStatic
    fun verifyPassword(password: String): Boolean
    {
        return Validators.isValidPassword(
                password,
                AppDependencies.api.counters.primary,
                AppDependencies.api.counters.secondary
        )
    }
}
