package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.f4_2;

/**
 * Realm-stored store profile, read-only through the f4_2 getters. Getter names do not follow field
 * names, so check the return statement before swapping one for another.
 */
public class StoreProfile extends RealmObject implements f4_2 {
    private String timezone;
    private String email;
    private String postalCode;
    private boolean hasDelivery;
    private String city;
    private boolean isFeatured;
    private String region;
    private String description;
    private String hours;
    private String photoUrl;
    private String country;
    private String note;
    private String street;
    /**
     * isOpen and isClosed are separate columns. Nothing in this class keeps them opposite, so
     * callers must not derive one from the other.
     */
    private boolean isOpen;
    private String phone;
    /**
     * badges and modifiers are null until a list is assigned, since the constructor sets nothing.
     * F0 and P return the stored list itself, not a copy.
     */
    private RealmList<Badge> badges;
    private String subtitle;
    private String website;
    private String slug;
    private String title;
    private String logoUrl;
    private RealmList<Modifier> modifiers;
    private String currency;
    private boolean hasPickup;
    /**
     * Read through T1, while isOpen is read through M2.
     */
    private boolean isClosed;
    private boolean isVerified;
    private String cuisine;
    private boolean acceptsOrders;

    public StoreProfile() {
    }

    @Override
    public String i0() {
        return this.slug;
    }

    @Override
    public String r0() {
        return this.title;
    }

    @Override
    public String R() {
        return this.subtitle;
    }

    @Override
    public String Q() {
        return this.description;
    }

    @Override
    public boolean T1() {
        return this.isClosed;
    }

    @Override
    public String b() {
        return this.logoUrl;
    }

    @Override
    public String T() {
        return this.photoUrl;
    }

    @Override
    public RealmList<Badge> F0() {
        return this.badges;
    }

    @Override
    public RealmList<Modifier> P() {
        return this.modifiers;
    }

    @Override
    public String d2() {
        return this.website;
    }

    @Override
    public String u0() {
        return this.cuisine;
    }

    @Override
    public String f2() {
        return this.region;
    }

    @Override
    public String m2() {
        return this.hours;
    }

    @Override
    public String Y0() {
        return this.city;
    }

    @Override
    public String x() {
        return this.postalCode;
    }

    @Override
    public String s() {
        return this.phone;
    }

    @Override
    public String E() {
        return this.email;
    }

    @Override
    public String v() {
        return this.timezone;
    }

    @Override
    public boolean H0() {
        return this.hasDelivery;
    }

    @Override
    public boolean b3() {
        return this.hasPickup;
    }

    @Override
    public boolean W2() {
        return this.acceptsOrders;
    }

    @Override
    public boolean L1() {
        return this.isVerified;
    }

    @Override
    public boolean M2() {
        return this.isOpen;
    }

    @Override
    public boolean p0() {
        return this.isFeatured;
    }

    @Override
    public String U2() {
        return this.country;
    }

    @Override
    public String Z1() {
        return this.currency;
    }

    @Override
    public String N0() {
        return this.street;
    }

    @Override
    public String p2() {
        return this.note;
    }
}
