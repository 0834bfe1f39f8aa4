/*
 * Lists card networks as store CardType values, plus an UNKNOWN entry.
 */
package app.delivery2

enum class CardType: app.model.store.CardType {
    VISA,
    MASTER,
    AMEX,
    DISCOVER,
    UNKNOWN
}
