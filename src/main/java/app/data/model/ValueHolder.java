package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_ValueHolderRealmProxyInterface;

/**
 * Wraps one stored string, which realmGet$value() returns as held.
 */
public class ValueHolder extends RealmObject implements app_data_model_ValueHolderRealmProxyInterface {
    private String value;

    @Override
    public String realmGet$value() {
        return value;
    }
}
