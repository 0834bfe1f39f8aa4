package app.userproperties

import app.model.store.SignInParam

/**
 * value is nullable even though T is not; the placeholder subclasses pass null.
 */
open class UserProperty<out T: Any>(val value: T?): SignInParam
