/*
 * Calls each stored listener whose permission set overlaps the changed permissions, or whose set
 * is empty.
 */
package app.util

import android.content.Context

class PermissionNotifier(private val context: Context) : PermissionObserver {

    private class PermissionEntry(val permission: Array<out String>, val listener: () -> Unit)

    private val listeners = mutableListOf<PermissionEntry>()

    /**
     * Entries are not deduplicated, so a listener added twice runs twice for each matching change.
     */
    override fun addPermissionChangeListener(permissionChangeListener: () -> Unit, vararg permissions: String) {
        val permissionEntry = PermissionEntry(permissions, permissionChangeListener)
        listeners.add(permissionEntry)
    }

    /**
     * The copy lets listeners add or remove entries while they are being notified.
     */
    override fun notifyPermissionsChanged(vararg changedPermissions: String) {
        // Entries without permissions listen to every change
        listeners.toList()
                .filter { it.permission.isEmpty() || it.permission.intersect(changedPermissions.asIterable()).isNotEmpty() }
                .forEach { it.listener() }
    }

    override fun removeListener(permissionChangeListener: () -> Unit) {
        // Removes every entry that holds this lambda, whatever permissions it was registered with.
        listeners.removeIf { it.listener == permissionChangeListener }
    }
}
