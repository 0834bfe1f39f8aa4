// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Every default instance shares one in-memory store (one list per model class). Objects are stored
// as the instances given, so changes to a stored or queried object are what later queries see.
// The ...OrUpdate methods replace a stored object whose @PrimaryKey field (io.realm.annotations) holds
// the same value, in its place; a model without one is added unless the very same instance is stored.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static final Map<String, List<Object>> DEFAULT_STORE = new HashMap<>();

    Realm(Map<String, List<Object>> tables) {
        super(tables);
    }

    private static RealmConfiguration defaultConfiguration;

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(DEFAULT_STORE);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, table(clazz.getName()), clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        table(object.getClass().getName()).add(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        List<Object> table = table(object.getClass().getName());
        Object key = primaryKey(object);
        for (int i = 0; i < table.size(); i++) {
            Object stored = table.get(i);
            if (stored == object) {
                return object;
            }
            if (key != null && key.equals(primaryKey(stored))) {
                table.set(i, object);
                return object;
            }
        }
        table.add(object);
        return object;
    }

    /** The value of the object's @PrimaryKey field, or null when its class has none. */
    private static Object primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    /** Deletes every stored object of every class. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (tables) {
            for (List<Object> table : tables.values()) {
                table.clear();
            }
        }
    }
}
