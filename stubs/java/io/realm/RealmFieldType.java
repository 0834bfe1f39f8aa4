// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Storage type of a field, as reported by RealmObjectSchema.getFieldType.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
