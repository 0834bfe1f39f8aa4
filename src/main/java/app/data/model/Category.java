/*
 * Realm record holding five strings for a category. Each realmGet$ accessor returns its field as
 * held, and the class declares no setters or constructor, so nothing in it writes the fields.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_CategoryRealmProxyInterface;

public class Category extends RealmObject implements app_data_model_CategoryRealmProxyInterface {
    private String name;
    private String description;
    private String imageUrl;
    private String code;
    private String subtitle;

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }
}
