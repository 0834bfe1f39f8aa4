/*
 * Lists the external sign-in providers: Google, Facebook and Apple.
 */
package app.auth

enum class SignInProvider {
    Google,
    Facebook,
    Apple
}
