package basket

/**
 * Who places the order: a guest gives name, email and phone; a member gives the ordering API's
 * user token (oloToken) and phone.
 */
sealed class UserInfo {
    data class GuestUserInfo(
        val firstName: String,
        val lastName: String,
        val email: String,
        val phoneNumber: String
    ) : UserInfo()

    data class MemberUserInfo(
        val oloToken: String,
        val phoneNumber: String
    ) : UserInfo()
}
