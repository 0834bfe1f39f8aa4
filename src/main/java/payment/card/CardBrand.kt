/*
 * Lists the card brands the validator can detect, each with a display name; KnownBrands holds
 * every entry except Unknown.
 */
package payment.card

public enum class CardBrand(public val cardName: String) {
    AmericanExpress("American Express"),
    Discover("Discover"),
    Visa("Visa"),
    Mastercard("MasterCard"),
    JCB("JCB"),
    DinersClub("Diners Club"),
    Unknown("Unknown");

    public companion object {
        public val KnownBrands: List<CardBrand> = values().filter {
            it != Unknown
        }
    }
}
