/*
 * Lists the two steps, Initiate and Complete, passed to AuthListener callbacks.
 */
package auth

enum class AuthStep {
    Initiate,
    Complete
}
