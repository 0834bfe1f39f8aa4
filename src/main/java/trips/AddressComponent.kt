package trips

/** The kinds of result a place search may return, each with the place SDK's layer name (Radar autocomplete "layers"). */
enum class AddressComponent(val serial: String) {
    Address("address"),
    Intersection("intersection"),
    Street("street"),
    Neighborhood("neighborhood"),
    PostalCode("postalCode"),
    Locality("locality"),
    County("county"),
    State("state")
}
