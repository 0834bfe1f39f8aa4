/*
 * Ordered page list; the vararg constructor wraps its arguments as a list.
 */
package app.location2

data class PagesSetup(val pages: List<LocationsPage> = emptyList()) {
    constructor(vararg pages: LocationsPage) : this(pages.asList())
}
