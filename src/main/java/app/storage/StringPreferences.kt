/*
 * Implements PreferenceStore and holds a private, initially empty map named cache.
 */
package app.storage

import app.contract.PreferenceStore

class StringPreferences : PreferenceStore {
    private var cache = mutableMapOf<String, String?>()
}
