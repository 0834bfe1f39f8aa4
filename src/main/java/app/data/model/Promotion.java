package app.data.model;

import io.realm.RealmObject;
import io.realm.f2_2;

/**
 * Realm-stored promotion, read-only here. discountPercent and maxRedemptions are ints and read 0
 * when unset.
 */
public class Promotion extends RealmObject implements f2_2 {
    private String code;
    private String description;
    private String name;
    private String imageUrl;
    private String terms;
    private int discountPercent;
    private int maxRedemptions;

    public Promotion() {
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    /**
     * k returns code, while the name accessor returns name.
     */
    @Override
    public String k() {
        return this.code;
    }

    @Override
    public int g() {
        return this.discountPercent;
    }

    @Override
    public String f() {
        return this.terms;
    }

    @Override
    public String c() {
        return this.imageUrl;
    }

    @Override
    public int t() {
        return this.maxRedemptions;
    }
}
