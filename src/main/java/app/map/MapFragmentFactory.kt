/*
 * Declares one factory method that turns a Context into a MapFragmentHost.
 */
package app.map

import android.content.Context

interface MapFragmentFactory {

    fun create(context: Context): MapFragmentHost
}
