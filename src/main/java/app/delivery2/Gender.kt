/*
 * Enumerates gender values usable as a PropertyValueType, including UNKNOWN.
 */
package app.delivery2

import app.model.store.PropertyValueType

enum class Gender: PropertyValueType {
    MALE,
    FEMALE,
    UNKNOWN
}
