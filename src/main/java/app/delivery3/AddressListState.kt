/*
 * Enumerates the three states an address list can show: error, empty or addresses.
 */
package app.delivery3

internal enum class AddressListState {
    Error,
    Empty,
    Address
}
