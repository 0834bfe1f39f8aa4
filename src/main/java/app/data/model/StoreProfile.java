/*
 * Stores a store's public profile through Realm: identity and text fields, contact and location
 * details, opening hours and timezone, service flags, and lists of Badge and Modifier records.
 * Every method is a realmGet$ accessor that returns its field as it is, with no setters, defaults
 * or derived values. A new instance therefore reads null for strings and false for flags. isOpen
 * and isClosed are separate booleans, and nothing here keeps them opposite, so both can be true or
 * both false.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_data_model_StoreProfileRealmProxyInterface;

/**
 * Realm-stored store profile, read-only through the app_data_model_StoreProfileRealmProxyInterface
 * getters.
 */
public class StoreProfile extends RealmObject implements app_data_model_StoreProfileRealmProxyInterface {
    /**
     * Kept as a plain string; nothing here parses or checks it.
     */
    private String timezone;
    private String email;
    private String postalCode;
    /**
     * hasDelivery, hasPickup and acceptsOrders are separate flags, each false until set, and no
     * method here combines them.
     */
    private boolean hasDelivery;
    private String city;
    private boolean isFeatured;
    private String region;
    private String description;
    private String hours;
    /**
     * photoUrl and logoUrl are separate image links, each returned unchanged.
     */
    private String photoUrl;
    private String country;
    private String note;
    private String street;
    private boolean isOpen;
    private String phone;
    /**
     * badges and modifiers are null until a list is assigned, since the constructor sets nothing.
     * realmGet$badges and realmGet$modifiers return the stored list itself, not a copy.
     */
    private RealmList<Badge> badges;
    private String subtitle;
    private String website;
    private String slug;
    private String title;
    private String logoUrl;
    private RealmList<Modifier> modifiers;
    /**
     * A plain string here, with no link to any Transaction or fee record.
     */
    private String currency;
    private boolean hasPickup;
    /**
     * Read through realmGet$isClosed, while isOpen is read through realmGet$isOpen.
     */
    private boolean isClosed;
    /**
     * isVerified and isFeatured are false for a new instance.
     */
    private boolean isVerified;
    private String cuisine;
    private boolean acceptsOrders;

    public StoreProfile() {
    }

    @Override
    public String realmGet$slug() {
        return this.slug;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public boolean realmGet$isClosed() {
        return this.isClosed;
    }

    @Override
    public String realmGet$logoUrl() {
        return this.logoUrl;
    }

    @Override
    public String realmGet$photoUrl() {
        return this.photoUrl;
    }

    /**
     * Has a generic return type, unlike the raw RealmList returned by the list accessors in
     * CheckoutState and OrderProductRecord.
     */
    @Override
    public RealmList<Badge> realmGet$badges() {
        return this.badges;
    }

    /**
     * Returns the Modifier list as stored; its elements carry their own sortOrder, but this
     * accessor does not sort them.
     */
    @Override
    public RealmList<Modifier> realmGet$modifiers() {
        return this.modifiers;
    }

    @Override
    public String realmGet$website() {
        return this.website;
    }

    @Override
    public String realmGet$cuisine() {
        return this.cuisine;
    }

    @Override
    public String realmGet$region() {
        return this.region;
    }

    @Override
    public String realmGet$hours() {
        return this.hours;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public String realmGet$postalCode() {
        return this.postalCode;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$timezone() {
        return this.timezone;
    }

    @Override
    public boolean realmGet$hasDelivery() {
        return this.hasDelivery;
    }

    @Override
    public boolean realmGet$hasPickup() {
        return this.hasPickup;
    }

    @Override
    public boolean realmGet$acceptsOrders() {
        return this.acceptsOrders;
    }

    @Override
    public boolean realmGet$isVerified() {
        return this.isVerified;
    }

    @Override
    public boolean realmGet$isOpen() {
        return this.isOpen;
    }

    @Override
    public boolean realmGet$isFeatured() {
        return this.isFeatured;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public String realmGet$street() {
        return this.street;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }
}
