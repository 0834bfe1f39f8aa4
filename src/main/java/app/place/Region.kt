package app.place

import app.model.store.Location2

/** A rectangle on the map given by its south-west and north-east corners. */
interface Region {
    val southWest: Location2
    val northEast: Location2
}
