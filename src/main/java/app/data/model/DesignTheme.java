package app.data.model;

import io.realm.RealmObject;
import io.realm.t3_2;

/**
 * Stored theme with name, description, design id and background image URL. The class declares
 * accessors only.
 */
public class DesignTheme extends RealmObject implements t3_2 {
    private String name;
    private String description;
    private long designId;
    private String backgroundImageUrl;

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String z() {
        return description;
    }

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public long realmGet$designId() { return designId; }
}
