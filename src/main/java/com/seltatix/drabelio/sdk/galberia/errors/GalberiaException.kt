package com.seltatix.drabelio.sdk.galberia.errors

/** A failure of a loyalty API call, as PunchhErrorHandler hands it to the app. */
open class GalberiaException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
