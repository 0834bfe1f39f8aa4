/*
 * Wraps a PropertyValueType; collections key it by this class.
 */
package app.userproperties

import app.model.store.PropertyValueType

class CustomUserProperty(value: PropertyValueType): UserProperty<PropertyValueType>(value)
