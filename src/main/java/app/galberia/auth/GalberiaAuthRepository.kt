/*
 * Implements UserRepository against a remote API. Sign-up, login and update each build a request
 * from a ComponentContainer of typed user properties and send it inside the private runBlocking
 * wrapper. The returned UserResponse goes to userStorage.loginOrUpdateUser, whose result is
 * returned to the caller. Current-user and signed-in checks read only userStorage.getValidUser and
 * make no network call. Failures inside the wrapper reach callers as whatever
 * galberiaErrorHandler.handle returns, and sign-out always ends by clearing local storage.
 */
package app.galberia.auth

import user.UserRepository
import app.model.store.ComponentContainer
import app.model.store.UserProfile
import galberia.GalberiaConfig
import galberia.UserStorage
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.galberia.network.GalberiaApi
import app.talvoza.UserResponse
import app.request.ConnectWithFacebookRequest
import app.request.ForgotPasswordRequest
import app.request.LoginRequest
import app.request.LogoutRequest
import app.request.SignUpRequest
import app.request.UpdateUserRequest
import app.userproperties.BooleanFlagUserProperty
import app.userproperties.BooleanUserProperty
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.DefaultStringPropertyFour
import app.userproperties.DefaultStringPropertyOne
import app.userproperties.DefaultStringPropertyThree
import app.userproperties.DefaultStringPropertyTwo
import app.userproperties.FlagUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.TextUserProperty
import app.userproperties.ValueUserProperty
import app.userproperties.getUserPropertyValue
import app.userproperty.DateUserProperty
import app.userproperty.EmptyUserProperty
import app.userproperty.FavoriteStoreUserProperty
import app.userproperty.GcmTokenUserProperty
import app.userproperty.NullStringUserProperty
import kotlinx.coroutines.CoroutineScope

class GalberiaAuthRepository(
    private val galberiaConfig: GalberiaConfig,
    private val galberiaApi: GalberiaApi,
    private val userStorage: UserStorage,
    private val galberiaErrorHandler: GalberiaErrorHandler
) : UserRepository {

    override fun getCurrentUser(): UserProfile? {
        return userStorage.getValidUser()
    }

    /**
     * This uses the same storage call as getCurrentUser, so it is true exactly when getCurrentUser
     * would return a non-null profile.
     */
    override fun isSignedIn(): Boolean {
        return userStorage.getValidUser() != null
    }

    /**
     * If ValueUserProperty is present, the Facebook path runs and the email, password and name
     * fields are never read or checked. Otherwise email, password, confirmation, first name and
     * last name are required, and all other fields may be absent.
     */
    override fun register(userProperties: ComponentContainer): UserProfile? {
        val user = if (userProperties.hasComponent(ValueUserProperty::class)) {
            connectWithFacebook(userProperties)
        } else {
            runBlocking {
                val clientId = galberiaConfig.getClientId()
                // These throws happen inside the wrapping runBlocking, so they also pass through
                // galberiaErrorHandler.handle before reaching the caller.
                val email = userProperties.getUserPropertyValue(LabelUserProperty::class) ?: throw IllegalArgumentException("Email is required")
                val password = userProperties.getUserPropertyValue(TagUserProperty::class) ?: throw IllegalArgumentException("Password is required")
                val passwordConfirmation = userProperties.getUserPropertyValue(StringUserProperty::class) ?: throw IllegalArgumentException("Password confirmation is required")
                val firstName = userProperties.getUserPropertyValue(NameUserProperty::class) ?: throw IllegalArgumentException("First name is required")
                val lastName = userProperties.getUserPropertyValue(CodeUserProperty::class) ?: throw IllegalArgumentException("Last name is required")
                // These optional values may be null and are passed into the request unchanged.
                val phoneNumber = userProperties.getUserPropertyValue(TextUserProperty::class)
                val animationOfftheDay = userProperties.getUserPropertyValue(BooleanUserProperty::class)
                val storeId  = userProperties.getUserPropertyValue(FavoriteStoreUserProperty::class)
                val token  = userProperties.getUserPropertyValue(GcmTokenUserProperty::class)
                // These two read the component's value directly, so a missing component yields
                // null instead of failing.
                val language  = userProperties.getComponent(NullStringUserProperty::class)?.value
                val customPropertyFieldAnswers  = userProperties.getComponent(EmptyUserProperty::class)?.value


                // The arguments are positional, so a new field must go into the slot that matches
                // create's parameter order among the literal nulls.
                val request = SignUpRequest.create(clientId, email, firstName, lastName,
                    password, passwordConfirmation, null, null, null, null,
                    null, null, null, storeId,
                    token, null, language, null,
                    null, phoneNumber, null, null,
                    null, null, animationOfftheDay, null,
                    customPropertyFieldAnswers
                )
                // The sign-up request goes through galberiaApi.login, and its result becomes the
                // value of runBlocking and so of user.
                galberiaApi.login(request)

            }
        }
        // Both branches end here, so a Facebook sign-up and an email sign-up produce the profile
        // in the same way.
        return userStorage.loginOrUpdateUser(user)
    }

    /**
     * This mirrors register: ValueUserProperty selects the Facebook path, otherwise only email,
     * password and an optional GCM token are used.
     */
    override fun logIn(userProperties: ComponentContainer): UserProfile? {
        val user = if (userProperties.hasComponent(ValueUserProperty::class)) {
            connectWithFacebook(userProperties)
        } else {
            runBlocking {
                val clientId = galberiaConfig.getClientId()
                // A missing field here throws IllegalStateException where register throws
                // IllegalArgumentException, but callers see only what the error handler maps it
                // to.
                val email = userProperties.getUserPropertyValue(LabelUserProperty::class) ?: throw IllegalStateException("EmailUserProperty is required")
                val password = userProperties.getUserPropertyValue(TagUserProperty::class) ?: throw IllegalStateException("PasswordUserProperty is required")
                val token  = userProperties.getUserPropertyValue(GcmTokenUserProperty::class)

                val request = LoginRequest.create(
                    email, password, token
                )
                // Unlike sign-up, the client id is passed as its own argument and not inside the
                // request.
                galberiaApi.loginWithCredentials(clientId, request)
            }
        }
        return userStorage.loginOrUpdateUser(user)
    }

    /**
     * Both register and logIn share this path. It sends the Facebook token, the client id and an
     * optional GCM token.
     */
    private fun connectWithFacebook(userProperties: ComponentContainer
    ): UserResponse {
        // This check runs outside runBlocking, so a missing token reaches the caller as a raw
        // IllegalStateException rather than through galberiaErrorHandler.
        val facebookToken = userProperties.getUserPropertyValue(ValueUserProperty::class)
            ?: throw IllegalStateException("FacebookTokenProperty is required for connectWithFacebook(...) call.")

        // Only the config read and the API call run inside the wrapper, so their failures go
        // through the error handler.
        return runBlocking {

            val clientId = galberiaConfig.getClientId()
            val gcmToken = userProperties.getUserPropertyValue(GcmTokenUserProperty::class)
            val request = ConnectWithFacebookRequest.create(
                clientId,
                facebookToken,
                gcmToken
            )

            galberiaApi.connectWithFacebook(request)
        }
    }

    /**
     * This returns nothing and leaves local storage untouched. Because the email check sits inside
     * the wrapper, a missing email also passes through the error handler.
     */
    override fun sendPasswordResetEmail(userProperties: ComponentContainer) {
        runBlocking {
            val clientId = galberiaConfig.getClientId()
            val email = userProperties.getUserPropertyValue(LabelUserProperty::class)
                ?: throw IllegalArgumentException("EmailUserProperty is required.")
            val request = ForgotPasswordRequest.create(clientId, email)
            galberiaApi.forgotPassword(request)
        }
    }

    /**
     * Every property is optional here, and an absent one is passed on as null. For example, a
     * container with only NameUserProperty sends the client id, the first name and an empty list,
     * with null in every other slot.
     */
    override fun updateUser(userPropertiesToUpdate: ComponentContainer) : UserProfile? {
        val updatedUser = runBlocking {
            val clientId = galberiaConfig.getClientId()
            val email = userPropertiesToUpdate.getUserPropertyValue(LabelUserProperty::class)
            val password = userPropertiesToUpdate.getUserPropertyValue(TagUserProperty::class)
            val currentPassword = userPropertiesToUpdate.getUserPropertyValue(DefaultStringPropertyThree::class)
            val passwordConfirmation = userPropertiesToUpdate.getUserPropertyValue(StringUserProperty::class)
            val firstName = userPropertiesToUpdate.getUserPropertyValue(NameUserProperty::class)
            val lastName = userPropertiesToUpdate.getUserPropertyValue(CodeUserProperty::class)
            val phoneNumber = userPropertiesToUpdate.getUserPropertyValue(TextUserProperty::class)
            val birthDate = userPropertiesToUpdate.getUserPropertyValue(DateTimeUserProperty::class)
            val checkinDate = userPropertiesToUpdate.getUserPropertyValue(DateUserProperty::class)
            val country = userPropertiesToUpdate.getUserPropertyValue(DefaultStringPropertyFour::class)
            val storeId = userPropertiesToUpdate.getUserPropertyValue(FavoriteStoreUserProperty::class)
            val receiveSMS = userPropertiesToUpdate.getUserPropertyValue(BooleanFlagUserProperty::class)
            val receiveAppPush = userPropertiesToUpdate.getUserPropertyValue(FlagUserProperty::class)
            val token  = userPropertiesToUpdate.getUserPropertyValue(GcmTokenUserProperty::class)
            val customPropertyFieldAnswers  = userPropertiesToUpdate.getComponent(EmptyUserProperty::class)?.value
            val language  = userPropertiesToUpdate.getComponent(NullStringUserProperty::class)?.value
            val locale  = userPropertiesToUpdate.getUserPropertyValue(DefaultStringPropertyTwo::class)
            val city  = userPropertiesToUpdate.getUserPropertyValue(DefaultStringPropertyOne::class)


            // These arguments are also positional. listOf() fills one slot with an empty list
            // instead of null.
            val request = UpdateUserRequest.create(
                clientId, email, firstName, lastName,
                passwordConfirmation, null, checkinDate, null, null,
                birthDate, currentPassword, password, storeId,
                receiveSMS, receiveAppPush, token, null, phoneNumber,
                null, null, null, country,
                customPropertyFieldAnswers, language, listOf(), locale,
                city
            )
            galberiaApi.updateUser(request)
        }
        // The updated response is stored the same way as a login, so the returned profile reflects
        // the server's reply.
        return userStorage.loginOrUpdateUser(updatedUser)
    }

    // Runs the block to completion and maps any failure through the error handler.
    private fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
        // This private function shadows kotlinx.coroutines.runBlocking inside the class, so every
        // unqualified runBlocking call here gets error mapping.
        try {
            // The fully qualified name is required, because an unqualified call would resolve to
            // this method and recurse.
            return kotlinx.coroutines.runBlocking {
                block()
            }
        } catch (t: Throwable) {
            // Any Throwable is caught, errors included, and callers receive only the handler's
            // result, never the original.
            throw galberiaErrorHandler.handle(t)
        }
    }

    override fun signOut() {
        try {
            runBlocking {
                // If no token is stored, the IllegalStateException is raised inside the wrapper
                // and mapped by the error handler.
                val accessToken = userStorage.getGalberiaTokenString()

                    ?: throw IllegalStateException("signOut() requires logged user.")

                val clientId = galberiaConfig.getClientId()
                galberiaApi.logout(LogoutRequest(accessToken = accessToken, client = clientId))
            }
        } finally {
            // This local logout runs whether the remote logout succeeds, fails or is never sent,
            // and any exception still propagates afterwards.
            userStorage.logout()
        }
    }
}
