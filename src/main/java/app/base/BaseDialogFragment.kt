package app.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base for the app's dialog screens: shown with show(fragmentManager, tag), closed with dismiss().
 * A subclass that passes a layout gets it inflated as its view (Fragment's own contentLayoutId).
 */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId)
