/*
 * Stores one notification through Realm with its title, body, category, kind, link, priority and
 * two timestamps, created and read. All members except setPriority are realmGet$ accessors that
 * return their fields as stored.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_NotificationRecordRealmProxyInterface;

import java.util.Date;

public class NotificationRecord extends RealmObject implements app_data_model_NotificationRecordRealmProxyInterface {
    private String category;
    private String title;
    /**
     * Starts null, and no method here sets it.
     */
    private Date readAt;
    private String link;
    private String kind;
    private Date createdAt;
    private String body;
    private int priority;

    public NotificationRecord() {
        // Writes 0, which is already the int default, so a new record's priority is 0 either way.
        this.setPriority(0);
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public String realmGet$kind() {
        return this.kind;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public int realmGet$priority() {
        return this.priority;
    }

    /**
     * realmGet$readAt returns readAt, while the createdAt accessor returns createdAt.
     */
    @Override
    public Date realmGet$readAt() {
        return this.readAt;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }
}
