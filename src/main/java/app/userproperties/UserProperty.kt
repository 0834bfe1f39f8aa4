package app.userproperties

import app.model.store.SignInParam

/**
 * value is nullable; the placeholder subclasses pass null.
 */
open class UserProperty<out T>(val value: T?): SignInParam
