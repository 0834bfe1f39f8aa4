/*
 * Realm-persisted record holding a contact's name, phone, email and street as plain strings.
 */
package app.data.model;

import io.realm.RealmObject;

public class ContactInfo extends RealmObject {
    private String name;
    private String phone;
    private String email;
    private String street;

    public ContactInfo() {}
}
