package app.common

import android.view.View
import androidx.fragment.app.Fragment
import com.seltatix.apps.stock.utils.FragmentViewBindingDelegate

/**
 * Finds a host (the fragment's host, its parent fragment or its activity) which has the same type as in the parameter.
 * @return The found object or null if none is found.
 */
fun <T> Fragment.findHost(type: Class<T>): T? {
    // The checks run in order (host, then parent fragment, then activity) and the first match
    // wins. A parent fragment of the type therefore shadows an activity that also implements it.
    if (host != null && type.isAssignableFrom(host!!.javaClass)) {
        return type.cast(host!!)
    } else if (parentFragment != null && type.isAssignableFrom(parentFragment!!.javaClass)) {
        return type.cast(parentFragment!!)
    } else if (activity != null && type.isAssignableFrom(activity!!.javaClass)) {
        return type.cast(activity!!)
    }
    return null
}

/**
 * A property delegate to reference the [Fragment]'s view binding, created with [viewBindingFactory].
 */
fun <T : androidx.viewbinding.ViewBinding> Fragment.viewBindingDelegate(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
