/*
 * Realm-persisted record made of four text fields: a name, a description, a label and a value.
 */
package app.data.model;

import io.realm.RealmObject;

public class Modifier2 extends RealmObject {
    private String name;
    private String description;
    private String label;
    private String value;

    public Modifier2() {}
}
