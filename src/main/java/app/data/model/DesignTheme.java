/*
 * Realm record for a design theme's name, description, numeric design id and background image URL.
 * The four accessors return the fields as held, and the class declares no setters or constructor.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_DesignThemeRealmProxyInterface;

public class DesignTheme extends RealmObject implements app_data_model_DesignThemeRealmProxyInterface {
    private String name;
    private String description;
    private long designId;
    private String backgroundImageUrl;

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public long realmGet$designId() { return designId; }
}
