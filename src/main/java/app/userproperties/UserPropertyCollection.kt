/*
 * Keeps sign-in parameters twice: the array feeds getComponents and toString, and a map keyed by
 * each object's class feeds lookups. With two arguments of one class, the later one wins in the
 * map, yet both stay in getComponents. Lookups need the exact class, so asking for a parent class
 * finds nothing.
 */
package app.userproperties

import app.model.store.ComponentContainer
import app.model.store.SignInParam
import kotlin.reflect.KClass

/**
 * Collection of UserProperties
 */
class UserPropertyCollection(vararg userProperties: SignInParam): ComponentContainer {
	private val properties = userProperties
	private val propertyMap = userProperties.map { it::class to it }.toMap()

	constructor(userPropertiesList: List<SignInParam>): this(*(userPropertiesList.toTypedArray()))

	override fun<T: SignInParam> getComponent(property: KClass<T>): T? {
		@Suppress("UNCHECKED_CAST") // Cast is safe because propertyMap is keyed by each property's own class
		return this.propertyMap[property] as T?
	}

	override fun<T: SignInParam> hasComponent(property: KClass<T>): Boolean {
		return propertyMap.containsKey(property)
	}

	override fun getComponents(): List<SignInParam> {
		return properties.toList()
	}

	override fun toString(): String {
		return "${this::class.java.simpleName}[${this.properties.joinToString()}]"
	}
}
