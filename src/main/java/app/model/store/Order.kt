package app.model.store

import org.joda.time.j_2

/**
 * The id is a String here, while DeliveryAddress uses a Long id.
 */
interface Order {
    val id: String
    val title: String
    val date: j_2
    val fulfillment: CardType
}
