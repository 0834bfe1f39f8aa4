/*
 * Parameters for opening a nested modifier or category fragment, built from a ModifierRequest.
 * fromRequest copies the id and name of the request's modifier or category into the matching
 * Parcelable subclass, and title is the field both expose.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcelable
import androidx.annotation.Keep
import order.modifiers.ModifierRequest
import order.modifiers.OpenNestedCategoryRequest
import order.modifiers.OpenNestedModifierRequest

@Keep
sealed class NestedFragmentParams:Parcelable{
    abstract val title: String
    companion object{
        fun fromRequest(openNestedRequest: ModifierRequest):NestedFragmentParams{
            // There is no else branch, so this expression compiles only while these two cases
            // cover every ModifierRequest subtype.
            return when (openNestedRequest) {
                is OpenNestedModifierRequest -> {
                    NestedModifierFragmentParams(openNestedRequest.modifier.modifierId, openNestedRequest.modifier.name)
                }
                is OpenNestedCategoryRequest -> {
                    NestedCategoryFragmentParams(openNestedRequest.category.modifierCategoryId, openNestedRequest.category.name)
                }
            }
        }
    }
}
