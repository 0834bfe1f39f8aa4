// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Base class of the app's Realm models. The in-memory stand-in stores model instances as they are,
// so this class carries no state.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
