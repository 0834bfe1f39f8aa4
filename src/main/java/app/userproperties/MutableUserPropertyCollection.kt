package app.userproperties

import app.model.store.ComponentContainer
import app.model.store.SignInParam
import kotlin.reflect.KClass

/**
 * Collection of UserProperties that supports mutation (adding and removing properties)
 */
class MutableUserPropertyCollection(vararg userProperties: SignInParam): ComponentContainer {
	/**
	 * Holds one entry per runtime class; duplicates in the constructor collapse to the last one
	 * given.
	 */
	private val properties = userProperties.map { it::class to it }.toMap().toMutableMap()

	override fun<T: SignInParam> getComponent(property: KClass<T>): T? {
		@Suppress("UNCHECKED_CAST") // Cast is safe because properties is keyed by each property's own class
		return this.properties[property] as T?
	}

	override fun<T: SignInParam> hasComponent(property: KClass<T>): Boolean {
		return this.properties.containsKey(property)
	}

	/**
	 * Entries come back in insertion order, and a replaced entry keeps its original position.
	 */
	override fun getComponents(): List<SignInParam> {
		return this.properties.values.toList()
	}

	fun addProperty(userProperty: SignInParam) {
		// This replaces any existing property of the same runtime class rather than adding a
		// second one.
		this.properties[userProperty::class] = userProperty
	}

	fun removeProperty(userPropertyType: KClass<SignInParam>) {
		this.properties.remove(userPropertyType)
	}

	override fun toString(): String {
		return "${this::class.java.simpleName}[${this.properties.values.joinToString()}]"
	}
}
