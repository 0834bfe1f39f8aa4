package app.profile

import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.model.store.UserProfile
import org.joda.time.LocalDate

@TypeConverters(
    DateConverter::class
)
@Entity(tableName = "user")
data class ApplicationUser(
    @PrimaryKey @NonNull
    override val userId: String,
    override val firstName: String = "",
    override val lastName: String = "",
    override val emailAddress: String = "",
    override val contactNumber: String? = null,
    override val birthdayDate: LocalDate? = null,

    @Embedded val userProfileExtra: UserProfileExtra? = null,
    @Embedded val galberiaToken: GalberiaToken = GalberiaToken(),
    @Embedded val oloToken: OloToken = OloToken(),
) : UserProfile {
    /**
     * Null when userProfileExtra is absent.
     */
    fun getProfileExtraValue(): String? {
        return userProfileExtra?.favoriteStoreNumber
    }

    // A user without an id or without both tokens is treated as not logged in.
    fun isIncomplete(): Boolean {
        return userId.isBlank()
                || oloToken.token.isBlank()
                || galberiaToken.token.isBlank()
    }

    /**
     * Null when no extra profile data is stored, not only when the user declined.
     */
    override val emailSubscription: Boolean?
        get() {
            return userProfileExtra?.emailOptIn
        }
    override val pushNotificationSubscription: Boolean?
        get() {
            return userProfileExtra?.pushOptIn
        }

    /**
     * A signed-in user is enabled once the profile names a favorite store: the store number is what
     * profile completion (SignUpPresenter) requires; until then the start routes to CompleteProfile.
     */
    fun isEnabled(): Boolean {
        return !getProfileExtraValue().isNullOrBlank()
    }

    /**
     * Loyalty membership: the user holds a token of the loyalty (Galberia) account.
     */
    val isMember: Boolean
        get() = galberiaToken.token.isNotBlank()

    companion object {
        /**
         * Blank id and default tokens make isIncomplete() true, so this value stands for the
         * logged-out user.
         */
        val EMPTY = ApplicationUser(userId = "")
    }
}
