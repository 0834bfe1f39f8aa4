/*
 * Realm-persisted record of an order's state, notes, label and title, with a contact address,
 * Modifier2 and ValueHolder lists, five timestamps, a count and an active flag.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class OrderHistory extends RealmObject {

    private String state;

    private RealmList<ValueHolder> options;
    private String notes;
    private String label;
    private String title;
    private ContactInfo address;
    private RealmList<Modifier2> items;
    private Date expiresAt;
    private Date startTime;
    private Date endTime;
    private Date createdAt;
    private Date updatedAt;
    private int count;
    private boolean active;

    public OrderHistory() {}
}
