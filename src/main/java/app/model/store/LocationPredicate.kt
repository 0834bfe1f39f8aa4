/*
 * Function interface testing a Location2, so it can be used wherever a (Location2) -> Boolean is
 * expected.
 */
package app.model.store

fun interface LocationPredicate : (Location2) -> Boolean
