/*
 * Model holding one readytime string that Parceler can write to and read from a Parcel.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import org.parceler.Parcel

@Parcel class BasketValidationResult(val readytime: String = "")
