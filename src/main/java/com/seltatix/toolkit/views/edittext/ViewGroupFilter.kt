/*
 * Predicate object that accepts a view only if it is a ViewGroup.
 */
package com.seltatix.toolkit.views.edittext

import android.view.View
import android.view.ViewGroup

object ViewGroupFilter: (View) -> Boolean {
    override fun invoke(view: View): Boolean = view is ViewGroup
}
