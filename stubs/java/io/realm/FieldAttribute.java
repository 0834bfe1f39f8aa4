// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Attributes a field can get when added to a RealmObjectSchema.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
