package com.seltatix.drabelio.common

import java.io.IOException

/**
 * Wraps a failure with a message of its own, keeping it as the cause. An IOException, so the one
 * RetryInterceptor throws after its last attempt reaches OkHttp's callers as a failed call.
 */
class ChainedException(message: String?, cause: Throwable?) : IOException(message, cause) {
    constructor(cause: Throwable?) : this(cause?.toString(), cause)
}
