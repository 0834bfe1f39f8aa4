package com.seltatix.DrabeLioCoreSDK.Models

import java.io.Serializable

/**
 * A key/value tag on a menu item (e.g. "layout" to "pill"); compared by value.
 */
data class ProductMetaData(val key: String, val value: String) : Serializable
