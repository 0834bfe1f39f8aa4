package com.seltatix.olosdk.Exception

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

/**
 * An error raised by the ordering API's client itself, with its own code.
 */
open class OloException(message: String?, code: Int) : DrabeLioException(message, code)
