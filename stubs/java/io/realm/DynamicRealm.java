// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// A Realm addressed by class name, as handed to a RealmMigration: an in-memory RealmSchema plus one
// list of DynamicRealmObjects per class. Each getInstance call gives a new, empty Realm.
package io.realm;

import java.util.HashMap;

public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema = new RealmSchema(this);
    private final RealmConfiguration configuration;

    private DynamicRealm(RealmConfiguration configuration) {
        super(new HashMap<>());
        this.configuration = configuration;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkOpen();
        objectSchema(className);
        return new RealmQuery<>(this, table(className), null);
    }

    /** Creates an object of a class without a primary key, with every field at its default. */
    public DynamicRealmObject createObject(String className) {
        if (objectSchema(className).hasPrimaryKey()) {
            throw new IllegalArgumentException(className + " has a primary key, use createObject(className, primaryKeyValue)");
        }
        return newObject(className);
    }

    /** Creates an object whose primary key field holds primaryKeyValue. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = objectSchema(className);
        String primaryKey = objectSchema.getPrimaryKey();
        for (DynamicRealmObject stored : where(className).findAll()) {
            Object value = stored.get(primaryKey);
            if (value == null ? primaryKeyValue == null : value.equals(primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        DynamicRealmObject object = newObject(className);
        object.values.put(primaryKey, primaryKeyValue);
        return object;
    }

    private DynamicRealmObject newObject(String className) {
        checkInTransaction();
        RealmObjectSchema objectSchema = objectSchema(className);
        DynamicRealmObject object = new DynamicRealmObject(this, className);
        for (String fieldName : objectSchema.getFieldNames()) {
            object.values.put(fieldName, objectSchema.defaultValue(fieldName));
        }
        table(className).add(object);
        return object;
    }

    RealmObjectSchema objectSchema(String className) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        }
        return objectSchema;
    }
}
