/*
 * A sealed set of sign-in options, each a singleton carrying its string name.
 */
package model

import java.io.Serializable

sealed class SignInMethod(val methodName: String): Serializable {
    object Email : SignInMethod("email")
    object Facebook : SignInMethod("facebook")
}
