// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Migration hook: moves the schema and data of a DynamicRealm from oldVersion to newVersion.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
