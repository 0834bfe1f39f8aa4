package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_BadgeRealmProxyInterface;

/**
 * Realm-stored badge holding a label and a code.
 */
public class Badge  extends RealmObject implements app_data_model_BadgeRealmProxyInterface {
    private String label;

    public Badge() {
    }

    /**
     * The name accessor reads label. The code field read by realmGet$code is declared at the end of the class.
     */
    @Override
    public String realmGet$name() {
        return this.label;
    }

    @Override
    public String realmGet$code() {
        return this.code;

    }

    private String code;
}
