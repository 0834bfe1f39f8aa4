/*
 * Wraps a String as a ValueWrapper subclass, and the value stays private to the base class.
 */
package app.model.store

class TextValue(
    value: String
) : ValueWrapper<String>(value)
