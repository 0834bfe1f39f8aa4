/*
 * Holds one key/value string pair. StoreRecord keeps a list of these in place of a Store's label
 * map, adding one entry per map key and reading them back into a HashMap.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_LabelEntryRealmProxyInterface;

public class LabelEntry extends RealmObject implements app_data_model_LabelEntryRealmProxyInterface {
    private String key;
    private String value;

    @Override
    public String realmGet$key() { return key; }

    @Override
    public String realmGet$value() { return value; }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getValue() {
        return realmGet$value();
    }

    public LabelEntry(String key, String value) {
        setKey(key);
        setValue(value);
    }

    /**
     * The no-argument form starts both key and value as empty strings rather than null.
     */
    public LabelEntry() {
        setKey("");
        setValue("");
    }

}
