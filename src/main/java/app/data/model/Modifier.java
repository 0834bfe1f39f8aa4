package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_ModifierRealmProxyInterface;

/**
 * Realm-stored modifier. sortOrder is returned by realmGet$sortOrder as a plain int and is 0 when unset.
 */
public class Modifier extends RealmObject implements app_data_model_ModifierRealmProxyInterface {
    private String key;
    private String label;
    private String note;
    private int sortOrder;

    public Modifier() {
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    /**
     * The name accessor reads the label field, not a field called name.
     */
    @Override
    public String realmGet$name() {
        return this.label;
    }

    @Override
    public int realmGet$sortOrder() {
        return this.sortOrder;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }
}
