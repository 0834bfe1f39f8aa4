package app.data.model;

import io.realm.RealmObject;
import io.realm.p1_2;

/**
 * Stored category with name, description, image URL, code and subtitle. Only accessors are
 * declared, no setters.
 */
public class Category extends RealmObject implements p1_2 {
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
    public String b() {
        return imageUrl;
    }

    @Override
    public String f() {
        return code;
    }

    @Override
    public String c() {
        return subtitle;
    }
}
