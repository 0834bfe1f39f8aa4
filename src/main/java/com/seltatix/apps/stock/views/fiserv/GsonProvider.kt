/*
 * One shared Gson instance for the package, used to parse the payment page's redirect JSON.
 */
package com.seltatix.apps.stock.views.fiserv

import com.google.gson.Gson

val gson = Gson()
