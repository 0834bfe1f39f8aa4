package di

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A card saved (vaulted) with FiServ; [token] pays with it and deletes it. */
data class FiServCard(
    @SerializedName("token")
    val token: String = "",
    @SerializedName("cardType")
    val cardType: String = "",
    @SerializedName("lastDigits")
    val lastDigits: String = "",
    @SerializedName("expiration")
    val expiration: String? = null,
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean = false
) : Serializable
