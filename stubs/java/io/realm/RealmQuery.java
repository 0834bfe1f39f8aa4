// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// A query over one class of the in-memory store: equalTo conditions are kept and checked against
// each stored object's field (through reflection, or the DynamicRealmObject's values).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final List<Object> table;
    private final Class<?> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /** clazz is the model class checked for the queried fields, or null for a dynamic query. */
    RealmQuery(BaseRealm realm, List<Object> table, Class<?> clazz) {
        this.realm = realm;
        this.table = table;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        // A dynamic query (clazz null) checks no field name, unlike Realm, which rejects an
        // unknown field.
        if (clazz != null) {
            field(clazz, fieldName);
        }
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> matches = new ArrayList<>();
        for (Object object : new ArrayList<>(table)) {
            if (matches(object)) {
                matches.add((E) object);
            }
        }
        // A snapshot, not Realm's live results.
        return new RealmResults<>(realm, table, matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object actual = fieldValue(object, fieldNames.get(i));
            Object expected = values.get(i);
            boolean equal;
            // Numbers are compared as doubles, unlike Realm's exact integer match, so two Long
            // values above 2^53 that differ by 1 can count as equal.
            if (actual instanceof Number && expected instanceof Number) {
                equal = ((Number) actual).doubleValue() == ((Number) expected).doubleValue();
            } else {
                equal = actual == null ? expected == null : actual.equals(expected);
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    static Object fieldValue(Object object, String fieldName) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).get(fieldName);
        }
        try {
            return field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in class "
                + clazz.getSimpleName());
    }
}
