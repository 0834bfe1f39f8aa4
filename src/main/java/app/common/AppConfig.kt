/*
 * Holds app-wide constants: default payment flags, a byte array built from a string, the featured
 * product metadata and a shared price formatter.
 */
package app.common

import app.checkout.PaymentsConfig
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import java.text.DecimalFormat
import kotlin.jvm.JvmField

object AppConfig {

    val defaultFlags: PaymentsConfig = PaymentsConfig(
        true,
        true,
        true,
        true,
        true,
        true,
        true
    )

    val encodedData = "ENCODED_DATA_PLACEHOLDER".toCharArray().map { it.code.toByte() }.toByteArray()

    @JvmField
    val featuredMetaData = ProductMetaData("featured", "true")

    /**
     * Formats with exactly two decimals, so 3.5 becomes 3.50.
     */
    @JvmField
    val priceFormat = DecimalFormat("0.00")
}
