/*
 * Contract for registering, notifying and removing listeners of permission changes.
 */
package app.util

interface PermissionObserver {

    fun addPermissionChangeListener(permissionChangeListener: () -> Unit, vararg permissions: String)

    /**
     * Registers with no permissions, which PermissionNotifier treats as matching every change.
     */
    fun addGlobalListener(permissionChangeListener: () -> Unit) = addPermissionChangeListener(permissionChangeListener)

    fun notifyPermissionsChanged(vararg changedPermissions: String)

    fun removeListener(permissionChangeListener: () -> Unit)
}
