/*
 * Reads optional profile fields out of a JSON response and starts a read-permission login through
 * the Facebook LoginManager. The public read functions and startLogin only delegate to private
 * helpers. Every field read goes through optString, so a missing key yields null instead of a
 * JSONException. Birthdays are parsed as month/day/year, and gender strings are mapped onto Gender
 * constants. Login picks the activity or fragment overload depending on the host's type.
 */
package app.auth.facebook

import app.delivery2.Gender
import app.model.store.PropertyValueType
import com.facebook.login.LoginManager
import host.ActivityHost
import host.LifecycleHost
import host.FragmentHost
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate
import org.json.JSONObject

object FacebookJsonUtils {

    fun readBirthday(json: JSONObject, key: String): LocalDate? {
        return parseBirthday(json, key)
    }

    fun readGender(json: JSONObject, key: String): PropertyValueType? {
        return parseGender(json, key)
    }

    fun readString(json: JSONObject, key: String): String? {
        return optString(json, key)
    }

    fun startLogin(
        contextDelegate: LifecycleHost,
        loginManager: LoginManager,
        preferredAuthorizationList: Collection<String>
    ) {
        loginWithContext(contextDelegate, loginManager, preferredAuthorizationList)
    }

    private fun parseBirthday(json: JSONObject, key: String): LocalDate? {
        val birthdayStr = optString(json, key)
        // A present but differently formatted value, such as "1990-12-31", makes LocalDate.parse
        // throw instead of returning null, while "12/31/1990" gives 1990-12-31.
        return if (birthdayStr == null) null else LocalDate.parse(
            birthdayStr,
            DateTimeFormat.forPattern("MM/dd/yyyy")
        )
    }

    private fun parseGender(json: JSONObject, key: String): PropertyValueType? {
        val genderStr = optString(json, key)
        return genderStr?.let { toGender(it) }
    }

    private fun optString(json: JSONObject, key: String): String? {
        return if (json.has(key)) json.getString(key) else null
    }

    private fun loginWithContext(
        contextDelegate: LifecycleHost,
        loginManager: LoginManager,
        preferredAuthorizationList: Collection<String>
    ) {
        // Only these two host types are handled, and any other LifecycleHost fails at once with an
        // IllegalStateException that names its class.
        when (contextDelegate) {
            is ActivityHost -> loginManager.logInWithReadPermissions(
                contextDelegate.activity,
                preferredAuthorizationList
            )
            is FragmentHost -> loginManager.logInWithReadPermissions(
                contextDelegate.fragment,
                preferredAuthorizationList
            )
            else -> throw IllegalStateException(
                "Not supported ContextDelegate " + contextDelegate + " of type " + contextDelegate.javaClass.simpleName
            )
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Male" or an empty string maps to Gender.UNKNOWN,
     * not null.
     */
    private fun toGender(facebookGender: String): PropertyValueType {
        return if ("male" == facebookGender)
            Gender.MALE
        else if ("female" == facebookGender)
            Gender.FEMALE
        else
            Gender.UNKNOWN
    }
}
