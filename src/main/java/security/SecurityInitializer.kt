package security

import android.content.Context
import app.db.migrations.StoreRealmMigration
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Sets up the local store before the repositories that read it are registered: Realm's default
 * configuration at schema version 51, older files moved forward by StoreRealmMigration.
 */
object SecurityInitializer {
    const val SCHEMA_VERSION = 51L

    /**
     * @param encryptionKey the store's encryption key; empty means the store is not encrypted
     * (the Realm stand-in keeps nothing on disk, so it takes no key).
     */
    @JvmStatic
    fun initialize(context: Context, encryptionKey: String) {
        val configuration = RealmConfiguration.Builder()
            .schemaVersion(SCHEMA_VERSION)
            .migration(StoreRealmMigration())
            .build()
        Realm.setDefaultConfiguration(configuration)
    }
}
