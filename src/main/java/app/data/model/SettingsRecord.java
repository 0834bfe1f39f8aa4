package app.data.model;

import io.realm.RealmObject;
import io.realm.d4_2;

/**
 * Realm-stored settings row, exposed only through the d4_2 getters below. No setters exist in this
 * class, so fields read null, false or 0 unless stored values are loaded.
 */
public class SettingsRecord  extends RealmObject implements d4_2 {
    boolean enabled;
    String url;
    private boolean active;
    private String label;
    private String code;
    private String symbol;
    private int count;
    private String hint;

    public SettingsRecord() {
    }

    @Override
    public String U() {
        return this.label;
    }

    @Override
    public String K2() {
        return this.code;
    }

    @Override
    public String y2() {
        return this.symbol;
    }

    @Override
    public boolean r2() {
        return this.active;
    }

    @Override
    public String F1() {
        return this.hint;
    }

    @Override
    public int V() {
        return this.count;
    }

    @Override
    public boolean N() {
        return this.enabled;
    }

    @Override
    public String L0() {
        return this.url;
    }
}
