package com.seltatix.DrabeLioCoreSDK.Errors

/**
 * An error from the ordering API. errorCode is the API's own code (e.g. 201, 206, 218); statusCode
 * the HTTP status.
 */
open class DrabeLioException @JvmOverloads constructor(
    message: String? = null,
    val errorCode: Int = 0,
    val statusCode: Int = 0
) : RuntimeException(message)
