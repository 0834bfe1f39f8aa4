/*
 * Unchecked exception whose cause-only constructor reuses the cause's message, or empty.
 */
package com.seltatix.apps.stock.di

class CanNotObtainPushTokenException(message: String = "", cause: Exception? = null) :
    RuntimeException(message, cause) {
    constructor(cause: Exception? = null) : this(cause?.message.orEmpty(), cause)
}
