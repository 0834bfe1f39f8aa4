/*
 * Stores one receipt through Realm: an id, name, code, description, header, footer, summary and
 * tip note, four timestamps and a link to a Transaction record. Every method is a realmGet$
 * accessor that returns its field as stored. The class has no setters and calculates nothing, so
 * unset fields read null or 0.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_ReceiptRealmProxyInterface;

import java.util.Date;

public class Receipt extends RealmObject implements app_data_model_ReceiptRealmProxyInterface {
    /**
     * Each of the four Date fields, closedAt, scheduledAt, pickedUpAt and createdAt, reads null
     * until set.
     */
    private Date closedAt;
    private String summary;
    private String name;
    private Date scheduledAt;
    /**
     * Defaults to 0 for a new instance, since the constructor sets nothing.
     */
    private long id;
    private String header;
    private String description;
    private Date createdAt;
    /**
     * Link to a Transaction record, returned by realmGet$transaction. It is null when no transaction is linked.
     */
    private Transaction transaction;
    private String tipNote;
    private Date pickedUpAt;
    private String footer;
    private String code;

    /**
     * Leaves every field at its default; Realm needs this no-argument constructor.
     */
    public Receipt() {
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public Transaction realmGet$transaction() {
        return this.transaction;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Date realmGet$closedAt() {
        return this.closedAt;
    }

    @Override
    public Date realmGet$scheduledAt() {
        return this.scheduledAt;
    }

    /**
     * realmGet$pickedUpAt returns pickedUpAt, while realmGet$closedAt returns closedAt and
     * realmGet$scheduledAt returns scheduledAt.
     */
    @Override
    public Date realmGet$pickedUpAt() {
        return this.pickedUpAt;
    }

    @Override
    public String realmGet$footer() {
        return this.footer;
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    @Override
    public String realmGet$tipNote() {
        return this.tipNote;
    }

    /**
     * realmGet$header returns header and realmGet$code returns code.
     */
    @Override
    public String realmGet$header() {
        return this.header;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }
}
