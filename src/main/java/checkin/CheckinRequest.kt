package checkin

/** A receipt code to check in: read from a bar code, or else from a QR code. */
data class CheckinRequest(
    val code: String,
    val isBarcode: Boolean,
)
