/*
 * Wraps a nullable value: non-null becomes Optional.Present, and null becomes Optional.Absent.
 */
package app.util

import app.result.Optional

fun <T : Any> T?.toOptional(): Optional<T> = this?.let { Optional.Present(it) }
        ?: Optional.Absent
