// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Schema of one class of a DynamicRealm, kept in memory: field names with their types, indexes and
// the primary key. Adding, removing and renaming fields also updates the stored objects of the class.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    /** Callback of transform, called once for each stored object of the class. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;
    private final Map<String, RealmFieldType> fieldTypes = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Set<String> indexed = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        Object defaultValue = null;
        if (fieldType == int.class || fieldType == long.class || fieldType == short.class || fieldType == byte.class
                || fieldType == Integer.class || fieldType == Long.class || fieldType == Short.class || fieldType == Byte.class) {
            type = RealmFieldType.INTEGER;
            defaultValue = fieldType.isPrimitive() ? (Object) 0L : null;
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            type = RealmFieldType.BOOLEAN;
            defaultValue = fieldType.isPrimitive() ? (Object) false : null;
        } else if (fieldType == double.class || fieldType == Double.class) {
            type = RealmFieldType.DOUBLE;
            defaultValue = fieldType.isPrimitive() ? (Object) 0.0 : null;
        } else if (fieldType == float.class || fieldType == Float.class) {
            type = RealmFieldType.FLOAT;
            defaultValue = fieldType.isPrimitive() ? (Object) 0f : null;
        } else if (fieldType == String.class) {
            type = RealmFieldType.STRING;
        } else if (fieldType == Date.class) {
            type = RealmFieldType.DATE;
        } else if (fieldType == byte[].class) {
            type = RealmFieldType.BINARY;
        } else {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldType);
        }
        putField(fieldName, type, defaultValue);
        // Only PRIMARY_KEY and INDEXED are acted on here; any other attribute, such as Realm's
        // REQUIRED, which makes a boxed or String field non-nullable, is ignored.
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            } else if (attribute == FieldAttribute.INDEXED) {
                addIndex(fieldName);
            }
        }
        return this;
    }

    /**
     * The objectSchema argument is ignored, so unlike Realm no target class is recorded for the
     * link; only the OBJECT type marks it.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        putField(fieldName, RealmFieldType.OBJECT, null);
        return this;
    }

    /**
     * The objectSchema argument is ignored, so unlike Realm no element class is recorded for the
     * list; only the LIST type marks it.
     */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        putField(fieldName, RealmFieldType.LIST, null);
        return this;
    }

    private void putField(String fieldName, RealmFieldType type, Object defaultValue) {
        if (fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fieldTypes.put(fieldName, type);
        defaults.put(fieldName, defaultValue);
        for (Object object : realm.table(className)) {
            ((DynamicRealmObject) object).values.put(fieldName, defaultValue(fieldName));
        }
    }

    /** The value a new object or an existing row gets for fieldName (a fresh list for list fields). */
    Object defaultValue(String fieldName) {
        return fieldTypes.get(fieldName) == RealmFieldType.LIST ? new RealmList<DynamicRealmObject>() : defaults.get(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        fieldTypes.remove(fieldName);
        defaults.remove(fieldName);
        indexed.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (Object object : realm.table(className)) {
            ((DynamicRealmObject) object).values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkField(currentFieldName);
        if (fieldTypes.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, RealmFieldType> types = new LinkedHashMap<>(fieldTypes);
        fieldTypes.clear();
        for (Map.Entry<String, RealmFieldType> entry : types.entrySet()) {
            fieldTypes.put(entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey(), entry.getValue());
        }
        defaults.put(newFieldName, defaults.remove(currentFieldName));
        if (indexed.remove(currentFieldName)) {
            indexed.add(newFieldName);
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (Object object : realm.table(className)) {
            Map<String, Object> values = ((DynamicRealmObject) object).values;
            values.put(newFieldName, values.remove(currentFieldName));
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fieldTypes.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fieldTypes.keySet());
    }

    public RealmFieldType getFieldType(String fieldName) {
        checkField(fieldName);
        return fieldTypes.get(fieldName);
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkField(fieldName);
        if (!indexed.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    public boolean hasIndex(String fieldName) {
        checkField(fieldName);
        return indexed.contains(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        // Unlike Realm, which rejects a field whose type cannot serve as a primary key, this stub
        // accepts a field of any type.
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    /** Removes the primary key and, as in Realm, the index that came with it. */
    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        indexed.remove(primaryKey);
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        return primaryKey;
    }

    /** Calls function on every stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        for (Object object : new ArrayList<>(realm.table(className))) {
            function.apply((DynamicRealmObject) object);
        }
        return this;
    }

    private void checkField(String fieldName) {
        if (!fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
