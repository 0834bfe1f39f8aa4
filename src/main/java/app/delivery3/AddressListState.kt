package app.delivery3

/**
 * Private, so only code in this file can use it.
 */
private enum class AddressListState {
    Error,
    Empty,
    Address
}
