/*
 * Realm-persisted record of a name with a numeric rate and amount.
 */
package app.data.model;

import io.realm.RealmObject;

public class NamedAmount extends RealmObject {
    private String name;
    private double rate;
    private double amount;

    public NamedAmount() {}
}
