package app.data.model;

import io.realm.RealmObject;
import io.realm.j2_2;

import java.util.Date;

/**
 * Realm-stored receipt. Its four Date fields are each null when unset.
 */
public class Receipt extends RealmObject implements j2_2 {
    private Date closedAt;
    private String summary;
    private String name;
    private Date scheduledAt;
    private long id;
    private String header;
    private String description;
    private Date createdAt;
    /**
     * Link to a Transaction record, returned by l. It is null when no transaction is linked.
     */
    private Transaction transaction;
    private String tipNote;
    private Date pickedUpAt;
    private String footer;
    private String code;

    public Receipt() {
    }

    @Override
    public long V2() {
        return this.id;
    }

    @Override
    public Transaction l() {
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
    public Date h3() {
        return this.closedAt;
    }

    @Override
    public Date O0() {
        return this.scheduledAt;
    }

    /**
     * d returns pickedUpAt, while h3 returns closedAt and O0 returns scheduledAt.
     */
    @Override
    public Date d() {
        return this.pickedUpAt;
    }

    @Override
    public String H2() {
        return this.footer;
    }

    @Override
    public String S() {
        return this.summary;
    }

    @Override
    public String m1() {
        return this.tipNote;
    }

    /**
     * c returns header and b returns code. Accessor names do not follow field names here.
     */
    @Override
    public String c() {
        return this.header;
    }

    @Override
    public String b() {
        return this.code;
    }
}
