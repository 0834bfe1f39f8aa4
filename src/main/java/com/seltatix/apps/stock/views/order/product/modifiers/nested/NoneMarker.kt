/*
 * Declares a singleton object with no members that can be serialized.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import java.io.Serializable

object NoneMarker : Serializable
