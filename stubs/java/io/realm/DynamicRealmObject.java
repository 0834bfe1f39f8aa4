// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// An object of a DynamicRealm: its field values by name. Reading or writing a field its class's
// schema doesn't have throws, as in Realm.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    final Map<String, Object> values = new HashMap<>();
    private final DynamicRealm realm;
    private final String className;

    DynamicRealmObject(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public DynamicRealm getDynamicRealm() {
        return realm;
    }

    public String getType() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return realm.objectSchema(className).hasField(fieldName);
    }

    Object get(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return values.get(fieldName);
    }

    private void set(String fieldName, Object value) {
        get(fieldName);
        realm.checkInTransaction();
        values.put(fieldName, value);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName)).intValue();
    }

    public long getLong(String fieldName) {
        return ((Number) get(fieldName)).longValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) get(fieldName)).doubleValue();
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) get(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) get(fieldName);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, (long) value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    /** Replaces the list field's contents with those of list. */
    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        set(fieldName, new RealmList<>(list.toArray(new DynamicRealmObject[0])));
    }
}
