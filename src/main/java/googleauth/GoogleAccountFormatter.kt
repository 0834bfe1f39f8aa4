package googleauth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

fun format(account: GoogleSignInAccount): String {
    return account.describeAccount()
}

/**
 * Returns a String description of the [GoogleSignInAccount], showing only
 * the first and last characters of the id token
 */
private fun GoogleSignInAccount.describeAccount() = buildString {
    append('[')
    append(id)
    append(", ")
    // A null token prints as null..null, and a token under ten characters is shown whole or
    // overlapping.
    append(idToken?.take(5))
    append("..")
    append(idToken?.takeLast(5))
    append(", ")
    append(email)
    append(", ")
    append(givenName)
    append(", ")
    append(familyName)
    append(']')
}
