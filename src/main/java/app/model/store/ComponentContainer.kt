package app.model.store

import kotlin.reflect.KClass

interface ComponentContainer {

    fun getComponents(): List<SignInParam>
    /**
     * Returns the T held for the class, or null; hasComponent reports presence for the same class.
     */
    fun <T: SignInParam>getComponent(kClass: KClass<T>): T?
    fun <T: SignInParam> hasComponent(kClass: KClass<T>): Boolean
}
