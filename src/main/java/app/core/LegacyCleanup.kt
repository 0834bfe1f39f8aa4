package app.core

import app.data.model.NotificationRecord
import io.realm.Realm

/**
 * Drops the notification records that older versions kept in Realm; notifications now come from
 * the loyalty back end's messages, so those rows are never read again.
 */
object LegacyCleanup {
    @JvmStatic
    fun run() {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            realm.where(NotificationRecord::class.java).findAll().deleteAllFromRealm()
            realm.commitTransaction()
        }
    }
}
