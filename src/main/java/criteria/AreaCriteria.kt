package criteria

import app.model.store.LocationPredicate
import app.model.store.StoreCriteria

/** The stores in an area: an app.geo.SquareArea (map bounds) or app.geo.CircleArea (around a point). */
data class AreaCriteria(val area: LocationPredicate) : StoreCriteria
