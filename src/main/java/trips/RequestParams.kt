package trips

/** Filters of a place search: the country (ISO code, null for any) and the kinds of result (empty for all). */
data class RequestParams(
    val countryCode: String? = null,
    val componentFilters: List<AddressComponent> = emptyList()
)
