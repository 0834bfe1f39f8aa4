package app.model.store

/**
 * A value of a closed set that a user property can carry (e.g. app.delivery2.Gender).
 */
interface PropertyValueType
