/*
 * Turns provider sign-in data into a ComponentContainer of sign-in parameters. The public
 * functions delegate to private builders. The Facebook builder wraps each available field in a
 * user-property type and collects them into a UserPropertyCollection.
 */
package app.auth

import app.auth.facebook.FacebookAuthData
import app.model.store.ComponentContainer
import app.model.store.SignInParam
import app.userproperties.CodeUserProperty
import app.userproperties.CustomUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.UserPropertyCollection
import app.userproperties.ValueUserProperty
import googleauth.GoogleAuthData

fun facebookContainer(data: FacebookAuthData): ComponentContainer = buildFacebookContainer(data)

fun googleContainer(data: GoogleAuthData): ComponentContainer = buildGoogleContainer(data)

private fun buildFacebookContainer(data: FacebookAuthData): ComponentContainer {
    // The token is always added first, so the list is never empty even when every optional field
    // is null.
    val list = mutableListOf<SignInParam>(ValueUserProperty(data.token))

    // Each optional field is added only when non-null. For example, data with just a token and an
    // email yields two entries.
    data.email?.let {
        list.add(LabelUserProperty(it))
    }
    data.firstName?.let {
        list.add(NameUserProperty(it))
    }
    // The last name goes into a CodeUserProperty and the first name into a NameUserProperty, so
    // they keep separate types.
    data.lastName?.let {
        list.add(CodeUserProperty(it))
    }
    data.birthday?.let {
        list.add(DateTimeUserProperty(it))
    }
    data.gender?.let {
        list.add(CustomUserProperty(it))
    }

    return UserPropertyCollection(list)
}

private fun buildGoogleContainer(data: GoogleAuthData): ComponentContainer = TODO("SignIn with Google is not supported within current project")
