/*
 * Builds its message from the first error detail, falling back to "Unknown error" when the list is
 * empty.
 */
package com.seltatix.drabelio.sdk.galberia.errors

import galberia.GalberiaError

open class GalberiaHttpException(
    private val statusCode: Int,
    private val errorDetails: List<GalberiaError>,
    cause: Throwable
) : GalberiaException(errorDetails.firstOrNull()?.errorMessage() ?: "Unknown error", cause)
