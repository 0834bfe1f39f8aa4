/*
 * Typed user-property lookups. findUserProperty returns the first list item that is an instance of
 * the class, subclasses included, and casts it. getUserPropertyValue asks a container by exact
 * class and unwraps value, giving null when the property is absent.
 */
package app.userproperties

import app.model.store.ComponentContainer
import app.model.store.SignInParam
import kotlin.reflect.KClass

inline fun <T: UserProperty<V>, V: Any> List<SignInParam>.findUserProperty(userPropertyType: Class<T>): T? {
	return this.find { userPropertyType.isInstance(it) }?.let(userPropertyType::cast)
}

inline fun<T: UserProperty<V>, V: Any> ComponentContainer.getUserPropertyValue(userPropertyType: Class<T>): V? {
	return this.getComponent(userPropertyType.kotlin)?.value
}

fun<T: UserProperty<V>, V: Any> ComponentContainer.getUserPropertyValue(userPropertyType: KClass<T>): V? {
	return this.getComponent(userPropertyType)?.value
}
