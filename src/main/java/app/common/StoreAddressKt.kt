package app.common

import android.text.TextUtils
import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * Returns the store's address using all the fields available/filled up.
 */
fun Store.getFormattedAddress(): String {
    // Null or empty fields are dropped, so a missing city gives "street, state, zip" with no empty
    // gap.
    return listOf(
        address.street,
        address.city,
        address.state,
        address.zip
    ).filter { !TextUtils.isEmpty(it) }.joinToString(", ")
}
