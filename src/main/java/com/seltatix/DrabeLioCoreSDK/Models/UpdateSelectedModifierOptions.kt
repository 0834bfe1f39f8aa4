/*
 * Holds one flag, true by default. JvmOverloads also gives Java a no-argument constructor.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import kotlin.jvm.JvmOverloads

data class UpdateSelectedModifierOptions
@JvmOverloads
constructor(val isRemoveNestedSelectionFlagOn: Boolean = true)
