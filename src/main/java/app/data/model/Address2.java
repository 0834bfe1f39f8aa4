/*
 * Holds one address as eight string fields stored through Realm and exposes each through a
 * matching realmGet$ accessor that returns the field unchanged. There are no setters or
 * conversions, so values are written either by code in app.data.model assigning the fields
 * directly or by Realm itself.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_Address2RealmProxyInterface;

/**
 * Realm-stored address with package-private string fields, all null when unset. realmGet$title
 * returns title and realmGet$subtitle returns subtitle.
 */
public class Address2 extends RealmObject implements app_data_model_Address2RealmProxyInterface {
    String country;
    String postalCode;
    String notes;
    String subtitle;
    String title;
    String state;
    String description;
    String city;

    /**
     * Realm needs a public no-argument constructor; this one sets nothing, so every field starts
     * null.
     */
    public Address2() {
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
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public String realmGet$postalCode() {
        return this.postalCode;
    }

    @Override
    public String realmGet$notes() {
        return this.notes;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }
}
