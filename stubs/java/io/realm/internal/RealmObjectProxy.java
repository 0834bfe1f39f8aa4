// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Interface of the generated proxies of managed objects. The in-memory stand-in never creates such
// proxies, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
