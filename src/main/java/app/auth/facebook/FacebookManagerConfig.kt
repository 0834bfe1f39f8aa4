/*
 * Two switches, loading user info and staying logged in, both off unless set explicitly.
 */
package app.auth.facebook

data class FacebookManagerConfig(val loadUserInfo: Boolean = false, val keepLoggedIn: Boolean = false)
