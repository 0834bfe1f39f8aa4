package app.data.model;

import io.realm.RealmObject;
import io.realm.x2_2;

/**
 * Realm-stored address with package-private string fields, all null when unset. h returns title
 * and j returns subtitle.
 */
public class Address2 extends RealmObject implements x2_2 {
    String country;
    String postalCode;
    String notes;
    String subtitle;
    String title;
    String state;
    String description;
    String city;

    public Address2() {
    }

    @Override
    public String h() {
        return this.title;
    }

    @Override
    public String j() {
        return this.subtitle;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String I0() {
        return this.city;
    }

    @Override
    public String R2() {
        return this.postalCode;
    }

    @Override
    public String i3() {
        return this.notes;
    }

    @Override
    public String w0() {
        return this.state;
    }

    @Override
    public String o0() {
        return this.country;
    }
}
