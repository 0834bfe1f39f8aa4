/*
 * Supplies a PermissionNotifier built from the context as the PermissionObserver.
 */
package app.di

import android.content.Context
import app.util.PermissionNotifier
import app.util.PermissionObserver

class LocalStorageModule {
   fun provideLocalStorage(context: Context): PermissionObserver = PermissionNotifier(context)
}
