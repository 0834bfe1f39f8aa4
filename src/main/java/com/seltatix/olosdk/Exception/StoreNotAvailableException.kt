/*
 * Exception that carries the Store it concerns, for whoever catches it to inspect.
 */
package com.seltatix.olosdk.Exception

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Store

class StoreNotAvailableException(val store: Store) : DrabeLioException()
