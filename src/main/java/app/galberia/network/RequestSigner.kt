/*
 * Computes the HMAC-SHA256 signature that SignatureProvider puts in the x-pch-digest header.
 */
package app.galberia.network

import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object RequestSigner {
    /**
     * Writes two lowercase hex digits per byte, treating bytes as unsigned: byte -1 becomes ff,
     * and a 32-byte digest gives 64 characters.
     */
    private fun toHex(bytes: ByteArray): String = Formatter()
        .apply {
            bytes.forEach { byte ->
                format("%02x", byte)
            }
        }
        .toString()

    // Hex-encoded HMAC-SHA256 over the path and the body.
    fun sign(
        secret: String,
        uriPath: String,
        requestBody: String?,
    ): String {
        // A null body signs the path alone.
        val data = "${uriPath}${requestBody.orEmpty()}"
        val secretKeySpec =
            SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(secretKeySpec)
        val digest = mac.doFinal(data.toByteArray())
        return toHex(digest)
    }
}
