package app.data.model;

import io.realm.RealmObject;
import io.realm.h4_2;

/**
 * Realm-stored modifier. sortOrder is returned by h as a plain int and is 0 when unset.
 */
public class Modifier extends RealmObject implements h4_2 {
    private String key;
    private String label;
    private String note;
    private int sortOrder;

    public Modifier() {
    }

    @Override
    public String F2() {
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
    public int h() {
        return this.sortOrder;
    }

    @Override
    public String v() {
        return this.note;
    }
}
