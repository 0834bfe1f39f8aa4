// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Marker interface of all Realm model classes, as in the real library.
package io.realm;

public interface RealmModel {
}
