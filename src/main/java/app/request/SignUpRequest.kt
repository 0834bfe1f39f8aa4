/*
 * Builds the body of a sign-up call: a client identifier plus a nested user object, both named for
 * JSON through Gson's SerializedName. The serialized shape is {"client": ..., "user": {...}}, with
 * the user's keys defined by SignUpUser. Callers normally go through create, which takes flat
 * arguments, supplies nulls for every optional profile field left out, and nests them into
 * SignUpUser. Nothing here checks any value, including whether password and passwordConfirmation
 * match; whatever is passed in is sent as is.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * Pairs the client identifier with the user payload. The Kotlin property names do not affect the
 * JSON keys, because the SerializedName values decide them.
 */
data class SignUpRequest(
        @SerializedName("client")
        val client: String,
        @SerializedName("user")
        val user: SignUpUser
) {

    companion object {

        /**
         * Only the six String parameters before address are required; every later one defaults to
         * null. Many of them are String? next to each other, so naming the arguments keeps a
         * swapped value, such as city and state, from compiling silently.
         */
        fun create(
                clientId: String,
                email: String,
                firstName: String,
                lastName: String,
                password: String,
                passwordConfirmation: String,
                address: String? = null,
                anniversary: String? = null,
                apnToken: String? = null,
                birthday: String? = null,
                city: String? = null,
                externalSource: String? = null,
                externalSourceId: String? = null,
                favouriteLocationIds: String? = null,
                gcmToken: String? = null,
                gender: String? = null,
                inviteCode: String? = null,
                marketingEmailSubscription: Boolean? = null,
                marketingPnSubscription: Boolean? = null,
                phone: String? = null,
                secondaryEmail: String? = null,
                sendComplianceSms: String? = null,
                signupChannel: String? = null,
                state: String? = null,
                termsAndConditions: Boolean? = null,
                zipCode: String? = null,
                profileFieldAnswers: ProfileFieldAnswers? = null
        ): SignUpRequest {
            // Each argument is copied straight into the field of the same name, except clientId,
            // which becomes client.
            return SignUpRequest(
                    client = clientId,
                    user = SignUpUser(
                            email = email,
                            firstName = firstName,
                            lastName = lastName,
                            password = password,
                            passwordConfirmation = passwordConfirmation,
                            address = address,
                            anniversary = anniversary,
                            apnToken = apnToken,
                            birthday = birthday,
                            city = city,
                            externalSource = externalSource,
                            externalSourceId = externalSourceId,
                            favouriteLocationIds = favouriteLocationIds,
                            gcmToken = gcmToken,
                            gender = gender,
                            inviteCode = inviteCode,
                            marketingEmailSubscription = marketingEmailSubscription,
                            marketingPnSubscription = marketingPnSubscription,
                            phone = phone,
                            secondaryEmail = secondaryEmail,
                            sendComplianceSms = sendComplianceSms,
                            signupChannel = signupChannel,
                            state = state,
                            termsAndConditions = termsAndConditions,
                            zipCode = zipCode,
                            profileFieldAnswers = profileFieldAnswers
                    )
            )
        }
    }

}
