package app.data.model;

import io.realm.RealmObject;
import io.realm.p2_2;

import java.util.Date;

/**
 * Realm-stored notification. readAt and createdAt are null when unset.
 */
public class NotificationRecord extends RealmObject implements p2_2 {
    private String category;
    private String title;
    private Date readAt;
    private String link;
    private String kind;
    private Date createdAt;
    private String body;
    private int priority;

    /**
     * Sets priority explicitly to 0, which matches the int default.
     */
    public NotificationRecord() {
        this.setPriority(0);
    }

    @Override
    public String d1() {
        return this.title;
    }

    @Override
    public String u() {
        return this.category;
    }

    @Override
    public String b() {
        return this.kind;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public int x2() {
        return this.priority;
    }

    /**
     * d returns readAt, while the createdAt accessor returns createdAt.
     */
    @Override
    public Date d() {
        return this.readAt;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String e2() {
        return this.link;
    }

    @Override
    public String j() {
        return this.body;
    }
}
