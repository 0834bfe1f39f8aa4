/*
 * Pairs a page name with the store criteria that page uses.
 */
package app.location2

import app.model.store.StoreCriteria

data class LocationsPage(
    val pageName: PageName,
    val criteria: StoreCriteria
)
