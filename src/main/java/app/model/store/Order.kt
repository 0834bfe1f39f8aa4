/*
 * Read-only order record: identifier, title, Joda local date and fulfillment card type.
 */
package app.model.store

import org.joda.time.LocalDate

interface Order {
    val id: String
    val title: String
    val date: LocalDate
    val fulfillment: CardType
}
