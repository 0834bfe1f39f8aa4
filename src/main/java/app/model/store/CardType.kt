package app.model.store

/**
 * The kind of a saved payment card; app.delivery2.CardType holds the values.
 */
interface CardType
