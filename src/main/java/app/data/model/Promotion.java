/*
 * Stores one promotion through Realm: code, name, description, terms, image URL, a discount
 * percent and a redemption limit. Each is read through a realmGet$ accessor that returns the field
 * unchanged.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_PromotionRealmProxyInterface;

public class Promotion extends RealmObject implements app_data_model_PromotionRealmProxyInterface {
    private String code;
    private String description;
    private String name;
    private String imageUrl;
    private String terms;
    /**
     * Stored as an int with no range check here, and 0 when unset.
     */
    private int discountPercent;
    /**
     * No method here counts redemptions against this limit.
     */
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
     * realmGet$code returns code, while the name accessor returns name.
     */
    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public int realmGet$discountPercent() {
        return this.discountPercent;
    }

    @Override
    public String realmGet$terms() {
        return this.terms;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public int realmGet$maxRedemptions() {
        return this.maxRedemptions;
    }
}
